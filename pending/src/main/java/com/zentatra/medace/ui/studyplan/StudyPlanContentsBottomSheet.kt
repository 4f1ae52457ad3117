package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FragmentCallback
import app.binding.BottomSheetStudyPlanBinding
import app.binding.ChapterStudyPlanContentBinding
import app.fragment.viewmodel.StudyPlanItemListener
import app.studyplan.ContentsTimeCallback
import app.studyplan.StudyPlanContentsBottomSheetArgs
import app.studyplan.StudyPlanContentsInflater
import app.studyplan.adapter.ChapterGroupBinder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import api2.DateTimeUtils

/**
 * Shows the contents of args.topic in must, may and nice-to-know groups. Tapping an item opens a
 * time picker for that day.
 */
class StudyPlanContentsBottomSheet : BaseBottomSheetFragment<BottomSheetStudyPlanBinding>() {
        private val args: StudyPlanContentsBottomSheetArgs by navArgs()

    private val studyPlanViewModel: StudyPlanViewModel by navGraphViewModels(R.id.nav_create_study_plan) {
        defaultViewModelProviderFactory
    }

    override fun getViewModel(): BaseViewModel? { return null }

    override val bindingInflater get() = StudyPlanContentsInflater
    private lateinit var adapter: ItemListAdapter
    override fun initViews() {

        // Each sheet builds its own RecycledViewPool, so nested views are shared only within this
        // list.
        val chapterBinder = ChapterGroupBinder(itemBinding = ChapterStudyPlanContentBinding.inflate(LayoutInflater.from(requireContext()), null, false), viewPool = RecyclerView.RecycledViewPool())

        adapter = ItemListAdapter(
            clickListener = itemCallback,
            chapterBinder = chapterBinder
        )


        binding.rvList.adapter = adapter
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on recreation.
        studyPlanViewModel.contents.observe(viewLifecycleOwner) { adapter.submitList(it) }
        studyPlanViewModel.errors.observe(viewLifecycleOwner, FragmentCallback(this).observer)
        // Section labels are resolved here and handed to loadContents as plain strings.
        val mustKnow = getString(R.string.must_know)
        val mayKnow = getString(R.string.may_know)
        val niceToKnow = getString(R.string.nice_to_know)
        // Called on every initViews, so contents reload whenever the view is recreated.
        studyPlanViewModel.loadContents(
            args.topic,
            mustKnow,
            mayKnow,
            niceToKnow
        )
val title =  args.topic.title

        binding.tvTitle.setText(title)

        binding.btnNext.setOnClickListener {
                dismiss()
        }
    }

    fun showDatePicker(year: Long, month: Int, date: Int, topicId: Long?) {

        DateTimeUtils.showTimePicker(requireActivity(),
        ContentsTimeCallback(topicId, this, month, date, year)

        ) { timeStamp: Long ->
            timeStamp

        }
    }
    /**
     * A property initializer runs at construction, before initViews, so itemCallback is already
     * set when the adapter is built.
     */
    private val itemCallback: StudyPlanItemListener =
        object : StudyPlanItemListener(this@StudyPlanContentsBottomSheet) {
             override fun onMustItemClicked(item: Any,day: Int) {
                // Handle must-know item click

                try {
                    // Any exception from reading the selected year or month, or from render(item),
                    // ends the click with no picker shown.
                    showDatePicker(studyPlanViewModel.selectedYear.value, studyPlanViewModel.selectedMonth.value.value, day,render(item))
                }catch (e: Exception){
                }

            }
             // Same flow as the must-know handler; only the tapped item and day differ.
             override fun onMayItemClicked(item: Any,day: Int) {
                 try {
                     showDatePicker(studyPlanViewModel.selectedYear.value, studyPlanViewModel.selectedMonth.value.value, day, render(item))
                }catch (e: Exception){
                }
            }
             override fun onNiceItemClicked(item: Any,day: Int) {
                // Handle nice-to-know item click
                try {
                    showDatePicker(studyPlanViewModel.selectedYear.value, studyPlanViewModel.selectedMonth.value.value, day, render(item))
                }catch (e: Exception){
                }
            }
        }

}
