/*
 * Sets up a workbook page from its arguments and switches it between a writing state and a done
 * state. The done flag lives in QuavaTixViewModel.isCompleted, not in the fragment. initViews
 * calls showCompleted with that flag, so a recreated view comes back in the right state. The
 * submit button marks the page done on its first press and leaves the page on its next one.
 */
package com.zentatra.medace.ui.checkyourmemory.workbooktest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.FragmentQuavaTixBinding
import app.ui.base.BaseViewModel
import app.ui.workbook.WorkbookHiltFragment
import com.zentatra.medace.R
import com.zentatra.medace.constants.FlashWorkBookType
import filters.ViewUtils

/**
 * A workbook page of the TP dashboard's "check your memory": the user writes (or, for a picture
 * page, labels) what they remember of the topic, then marks the page done.
 */
class QuavaTixFragment : WorkbookHiltFragment<FragmentQuavaTixBinding>() {

    private val viewModel: QuavaTixViewModel by viewModels()
    private val args: QuavaTixFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuavaTixBinding =
        FragmentQuavaTixBinding::inflate

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initViews() {
        setToolbarTitle(args.title, args.subTitle)
        setToolbarBackButton(true)
        binding.tvSubTitle.text = args.subTitle
        // Only the picture type shows the image. Any other type, including the default
        // WORKBOOK_CARD from the args, hides it and uses the written prompt.
        if (args.quavaTixType == FlashWorkBookType.WORKBOOK_IMAGE_CARD) {
            ViewUtils.show(binding.ivWorkbookImage)
            binding.tvPrompt.text = getString(R.string.learn_workbook_image_prompt, args.title)
        } else {
            ViewUtils.hide(binding.ivWorkbookImage)
            binding.tvPrompt.text = getString(R.string.learn_workbook_prompt, args.title)
        }
        showCompleted(viewModel.isCompleted)
        binding.btnSubmit.setOnClickListener {
            // Once the page is done, the same button closes it instead of marking it again. So the
            // event is logged once per view model.
            if (viewModel.isCompleted) {
                ViewUtils.navigateUp(this)
            } else {
                viewModel.isCompleted = true
                showCompleted(true)
                trackEvent(
                    "tp_workbook_marked_done",
                    hashMapOf("workbook_title" to args.title, "workbook_type" to args.quavaTixType.name)
                )
            }
        }
    }

    private fun showCompleted(completed: Boolean) {
        // Disabling the field stops the answer from being edited after it is marked done.
        binding.etAnswer.isEnabled = !completed
        if (completed) {
            ViewUtils.show(binding.tvCompleted)
            binding.btnSubmit.setText(R.string.close)
        } else {
            ViewUtils.hide(binding.tvCompleted)
            binding.btnSubmit.setText(R.string.learn_workbook_submit)
        }
    }
}
