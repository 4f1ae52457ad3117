package com.zentatra.medace.ui.test.subjective

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel
import app.binding.DialogTimesUpBinding
import app.callbacks.FragmentCallback
import app.test.subjective.HiltTimesUpDialogBase
import app.test.subjective.SubmitTimesUpCoroutine
import app.test.subjective.TimesUpSubjectiveDialogFragmentArgs
import app.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TimesUpSubjectiveDialogFragment : HiltTimesUpDialogBase<DialogTimesUpBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> DialogTimesUpBinding =
        DialogTimesUpBinding::inflate

    private val submitViewModel: SubmitTestViewModel by viewModels()

    val args: TimesUpSubjectiveDialogFragmentArgs by navArgs()

    /**
     * Both flags are off, so the dialog can only be left through the submit flow.
     */
    override val isDialogCancelable: Boolean
        get() = false
    override val isCanceledOnTouchOutside: Boolean
        get() = false

    init {
        navGraphViewModels<TestSubjectiveViewModel>(R.id.nav_test_subjective) {
            defaultViewModelProviderFactory
        }
    }
    override fun getProgressBar(): View {

        return binding.progressLayout.root
    }

    /**
     * The observer is attached before the submit coroutine starts. Submission begins as soon as
     * the view is initialized, with no user action.
     */
    override fun initViews() {
        submitViewModel.submitResult.observe(viewLifecycleOwner, FragmentCallback(this).successObserver)

        lifecycleScope.launch(block = SubmitTimesUpCoroutine(this))

    }


    /**
     * The fragment-scoped submit view model serves as this dialog's base view model.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return submitViewModel
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
