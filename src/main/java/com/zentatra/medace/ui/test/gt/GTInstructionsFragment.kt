/*
 * Shows a grand test's question count, duration, marking values and numbered rules. The start
 * button sends a start request through the view model, and a successful answer opens the test with
 * the topic's progress id and time already spent.
 */
package com.zentatra.medace.ui.test.gt

import android.view.LayoutInflater
import api.serverError
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.listener.IndexedObjectListener
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import app.ui.gt.ActionGtInstructionsToPelviRen
import app.ui.gt.GtHiltFragment
import app.ui.gt.GtInstructionsBindingInflater
import app.ui.gt.GtInstructionsFragmentArgs
import app.binding.InstructionItemBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.databinding.FragmentGtInstructionsBinding
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import dagger.hilt.android.AndroidEntryPoint
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import welrirel.ClickableItemAdapter

/**
 * Instructions of a grand test: number of questions, duration, marking scheme and the rules,
 * with a button that starts the test and opens it.
 */
@AndroidEntryPoint
class GTInstructionsFragment : GtHiltFragment<FragmentGtInstructionsBinding>() {

    /**
     * Returns the shared inflater object instead of a method reference.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGtInstructionsBinding
        get() = GtInstructionsBindingInflater

    val args: GtInstructionsFragmentArgs by navArgs()

    val viewModel: GTInstructionsViewModel by viewModels()

    /** The numbered list of instructions. */
    lateinit var mAdapter: ItemListAdapter

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun initViews() {
        val topic = args.topic
        setToolbarBackButton(true)
        setToolbarTitle(topic.title, "")
        binding.tvTotalQuestionsV.text = topic.qcount.toString()
        // The duration is formatted into the minutes string, and the marking values are fixed
        // strings.
        binding.tvDurationV.text = getString(R.string.tests_minutes_value, topic.duration)
        binding.tvMarksCorrectV.text = getString(R.string.tests_marks_correct_value)
        binding.tvNegativeMarkV.text = getString(R.string.tests_negative_mark_value)

        mAdapter = ItemListAdapter(
            InstructionClickListener(),
            ClickableItemAdapter(InstructionItemBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        binding.rvInstructions.adapter = mAdapter
        // The rules come from a string array resource, one row per item; a tap on a row does
        // nothing.
        mAdapter.submitList(resources.getStringArray(R.array.tests_gt_instructions).toList())

        // The observer is registered before the button can fire, so every start answer is handled.
        viewModel.startState.observe(viewLifecycleOwner) { onStarted(it as Resource<*>?) }
        binding.btnStartTest.setOnClickListener {
            viewModel.startTest(
                TestStartRequest(topic.id, topic.progress?.id ?: "", TestOfferingType.TEST.value)
            )
        }
    }

    private fun onStarted(resource: Resource<*>?) {
        when (resource?.status) {
            // The progress bar may be null, in which case only the navigation or the error
            // applies.
            ResultStatus.LOADING -> getProgressBar()?.visibility = View.VISIBLE
            ResultStatus.ERROR -> {
                getProgressBar()?.visibility = View.GONE
                showError(resource.serverError(), resource.message)
            }
            ResultStatus.SUCCESS -> {
                getProgressBar()?.visibility = View.GONE
                val topic = args.topic
                // On success the test opens as SCHEDULE with time spent so far, or 0 when there is
                // no progress, so a resumed test can continue from that time.
                ViewUtils.navigate(
                    this,
                    ActionGtInstructionsToPelviRen(
                        TestOfferingType.SCHEDULE,
                        topic.progress?.id ?: "",
                        topic.id,
                        args.courseId,
                        topic.title,
                        topic.duration,
                        topic.progress?.timeSpent ?: 0L
                    )
                )
            }
            // A null resource is ignored.
            null -> Unit
        }
    }

    /** Instruction rows are informational; a tap does nothing. */
    class InstructionClickListener : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
        }
    }
}
