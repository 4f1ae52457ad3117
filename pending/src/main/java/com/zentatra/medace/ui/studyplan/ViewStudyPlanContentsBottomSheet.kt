package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.k2_2
import com.zentatra.medace.R
import app.studyplan.StudyPlanContentsBottomSheetArgs
import app.studyplan.ContentsTimeCallback
import app.studyplan.ViewStudyPlanContentsBottomSheetHiltBase
import app.studyplan.adapter.ChapterGroupBinder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import app.callbacks.FragmentCallback
import app.binding.BottomSheetStudyPlanBinding
import app.binding.ChapterStudyPlanContentBinding
import api2.DateTimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class ViewStudyPlanContentsBottomSheet :
    ViewStudyPlanContentsBottomSheetHiltBase<BottomSheetStudyPlanBinding>() {

    private var adapter: ItemListAdapter? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetStudyPlanBinding
        get() = BottomSheetStudyPlanBinding::inflate
    private val args by navArgs<StudyPlanContentsBottomSheetArgs>()
    /**
     * Shared with the nav_study_plan back stack entry. That entry must be on the back stack, or
     * getBackStackEntry throws.
     */
    private val studyPlanViewModel: StudyPlanViewModel by viewModels(

        ownerProducer = { findNavController().getBackStackEntry(R.id.nav_study_plan) })

    override val viewModel: BaseViewModel? = null

    override fun initViews() {

        adapter = ItemListAdapter(
            itemClickListener,
            ChapterGroupBinder(
                ChapterStudyPlanContentBinding.inflate(LayoutInflater.from(requireContext())),
                k2_2()
            )
        )
        binding.rvList.adapter = adapter
        // The list comes from topicsLiveData, which loadContents fills. It is not returned by the
        // call.
        studyPlanViewModel.topicsLiveData.observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
        studyPlanViewModel.contentsUpdateState.observe(viewLifecycleOwner, FragmentCallback(this).observer)
        // The three localized labels are passed for the must/may/nice-to-know groups.
        studyPlanViewModel.loadContents(
            args.topic,
            getString(R.string.must_know),
            getString(R.string.may_know),
            getString(R.string.nice_to_know)
        )
        binding.tvTitle.text = args.topic.title
        // This button only closes the sheet. Its text is set to save_changes below.
        binding.btnNext.setOnClickListener {
            dismiss()
        }
        binding.btnNext.text = getString(R.string.save_changes)
    }


    private val itemClickListener: (View, item: Any?, position: Int?) -> Unit =
        { view, item, position ->
            when (view.id) {
                R.id.btnReminderTime -> {
                    // Show time picker
                    val itemData = item as StudyPlanTopicListItemData
                    // position is asserted non-null with !!. The row's minimumTime is passed as
                    // the minutes argument.
                    showDatePicker(this, itemData.id,  position!!, itemData.minimumTime, Calendar.getInstance().apply {
                        // With no reminderTime, the Calendar stays at the current time, so the
                        // picker starts at now.
                        itemData?.reminderTime?.let {
                            time =
                                DateUtils.getStudyPlanTime(it)
                        }
                    }.timeInMillis)
                }
            }
        }

    companion object {

        /**
         * Opens a time picker, not a date picker. ContentsTimeCallback receives the start time,
         * row position, minutes and id.
         */
        fun showDatePicker(
            studyPlanContentsBottomSheet: ViewStudyPlanContentsBottomSheet,
            id: Long,
            position: Int,
            minutes: Int,
            currentTime: Long?
        ) {
            DateTimeUtils.showTimePicker(
                studyPlanContentsBottomSheet.requireActivity(),
                callback = ContentsTimeCallback(
                    currentTime,
                    studyPlanContentsBottomSheet,
                    position,
                    minutes,
                    id
                )
            )
        }
    }

}
