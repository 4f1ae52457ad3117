/*
 * Displays the first plan held by a view model that is shared across the nav_create_study_plan
 * graph, as a list of chapters. A topic click opens that topic's contents together with the plan
 * id. The filter menu opens a chapter picker whose choices start with an "All" entry. The picked
 * chapter comes back as a fragment result and is written to selectedChapter, whose observer
 * re-filters the list and swaps the filter icon. Save and continue posts the plan id to
 * saveStudyPlanRequest. A "date_updated" result posts it to updateRequest, and StudyPlanCallback
 * handles both responses.
 */
package com.zentatra.medace.ui.studyplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentViewStudyPlanBinding
import app.listener.IndexedObjectListener
import app.studyplan.ActionOpenChapterFilter
import app.studyplan.ActionOpenStudyPlanContents
import app.studyplan.StudyPlanCallback
import app.studyplan.ViewStudyPlanFragmentHiltBase
import app.studyplan.adapter.ChapterViewHolder
import app.studyplan.showStudyPlanDialog
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import binding.ChapterBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Chapter
import com.zentatra.medace.api.studyplan.response.StudyPlanResponse
import com.zentatra.medace.api.studyplan.response.Topic
import dagger.hilt.android.AndroidEntryPoint
import filters.ViewUtils

/**
 * Shows the draft plan built on the create screen, chapter by chapter with their topics. A topic
 * opens its contents to set dates; the filter shows one chapter; Save and continue activates the
 * plan.
 */
@AndroidEntryPoint
class ViewStudyPlanFragment : ViewStudyPlanFragmentHiltBase<FragmentViewStudyPlanBinding>(),
    MenuProvider, View.OnClickListener {

    /**
     * Created in initViews and null until then, which is why every use goes through a safe call.
     */
    @JvmField
    var adapter: ItemListAdapter? = null
    /**
     * Set in onCreateMenu, so updateFilterIcon does nothing until the menu exists.
     */
    private var filterMenu: Menu? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewStudyPlanBinding
        get() = FragmentViewStudyPlanBinding::inflate

    /** Shared with the create screen through the nav_create_study_plan graph. */
    @get:JvmName("studyPlanViewModelProperty")
    val studyPlanViewModel by navGraphViewModels<StudyPlanViewModel>(R.id.nav_create_study_plan) {
        defaultViewModelProviderFactory
    }

    /**
     * The property getter is renamed through JvmName so that it does not clash with this
     * explicitly named getter on the JVM.
     */
    fun getStudyPlanViewModel(): StudyPlanViewModel = studyPlanViewModel

    override fun getViewModel(): BaseViewModel = studyPlanViewModel

    /** A topic row opens its contents (dates of its MUST, MAY and NICE items). */
    private val chapterClickListener = object : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
            // Any item that is not a Topic, including null, is ignored.
            val topic = item as? Topic ?: return
            // If no plan is loaded, the plan id passed here is an empty string.
            ViewUtils.navigate(this@ViewStudyPlanFragment, ActionOpenStudyPlanContents(topic, currentPlanId()))
        }
    }

    /**
     * Only the first plan in the response is shown, and the result is null when there is no
     * response, no plan or no chapters.
     */
    private fun chapters(): List<Chapter>? = studyPlanViewModel.studyPlanLiveData.value?.studyplan?.getOrNull(0)?.chapters

    private fun currentPlanId(): String = studyPlanViewModel.studyPlanLiveData.value?.studyplan?.getOrNull(0)?._id.orEmpty()

    override fun initViews() {
        // This is reset on every view creation, and the selectedChapter observer below then
        // receives any retained chapter and sets the flag again.
        studyPlanViewModel.isFilterApplied = false
        binding.layoutBottom.btnNext.text = resources.getString(R.string.save_continue)
        binding.layoutBottom.btnNext.isEnabled = true
        binding.layoutProgress.ivStepCheck.setImageResource(R.drawable.ic_check_blue)
        binding.layoutProgress.ivStepProgress.setImageResource(R.drawable.ic_slider_bg_progress)
        binding.layoutBottom.btnNext.setOnClickListener(this)
        adapter = ItemListAdapter(
            chapterClickListener,
            ChapterViewHolder(ChapterBinding.inflate(LayoutInflater.from(requireContext()), null, false), RecyclerView.RecycledViewPool())
        )
        binding.rvChapters.adapter = adapter
        // The unfiltered chapters go in first, and a retained chapter choice is applied once the
        // selectedChapter observer fires.
        adapter?.submitList(chapters())
        // The menu is tied to the view lifecycle, so it is shown only while this view is resumed
        // and is removed with the view.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // 0 the plan was saved, 1 the plan was reloaded after its dates changed.
        studyPlanViewModel.saveStudyPlanResponse.observe(viewLifecycleOwner, StudyPlanCallback(this, 0).observer)
        studyPlanViewModel.updateResponse.observe(viewLifecycleOwner, StudyPlanCallback(this, 1).observer)
        // LiveData delivers its current value when observation starts, so a chapter picked earlier
        // is reapplied after the view is recreated.
        studyPlanViewModel.selectedChapter.observe(viewLifecycleOwner) { chapter -> applyChapterFilter(chapter) }
    }

    /** Shows only [chapter] ("-1" or null: every chapter) and marks the filter icon. */
    private fun applyChapterFilter(chapter: Chapter?) {
        val all = chapters()
        // For example, with chapters c1, c2 and c3, picking c2 shows only c2 and fills the icon,
        // while picking id "-1" shows all three with the outline icon.
        val filtered = chapter != null && chapter.id != "-1"
        studyPlanViewModel.isFilterApplied = filtered
        studyPlanViewModel.hasChapterFilter = filtered
        // A chapter id that matches no chapter produces an empty list.
        adapter?.submitList(if (filtered) all?.filter { it.id == chapter?.id } else all)
        updateFilterIcon()
    }

    private fun updateFilterIcon() {
        filterMenu?.findItem(R.id.menu_filter)?.icon = ContextCompat.getDrawable(
            requireContext(),
            if (studyPlanViewModel.isFilterApplied) R.drawable.ic_filter_filled else R.drawable.ic_filter
        )
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is kept before inflating, and the icon is updated afterwards so that findItem
        // can reach the inflated filter item.
        filterMenu = menu
        menuInflater.inflate(R.menu.filter_menu, menu)
        updateFilterIcon()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // It returns false for other items so that they are left to other handlers.
        if (menuItem.itemId != R.id.menu_filter) return false
        val allChapter = studyPlanViewModel.createAllChapter(getString(R.string.all))
        // The choices are a copy, so prepending "All" leaves the view model's chapter list
        // untouched, and with no chapters the only choice is "All".
        val choices = (chapters()?.toMutableList() ?: mutableListOf()).apply { add(0, allChapter) }
        ViewUtils.navigate(
            this,
            ActionOpenChapterFilter(studyPlanViewModel.selectedChapter.value ?: allChapter, choices.toTypedArray())
        )
        return true
    }

    override fun onClick(view: View?) {
        if (view === binding.layoutBottom.btnNext) {
            // Setting the request triggers the save, and with no plan loaded the request carries
            // an empty string.
            studyPlanViewModel.saveStudyPlanRequest.value = currentPlanId()
        }
    }

    /**
     * The plan was saved: it becomes the saved plan, its draft leaves the list of drafts, and the
     * "saved" dialog offers the next subject or home.
     */
    fun onStudyPlanSaved() {
        val saved = studyPlanViewModel.studyPlanLiveData.value
        studyPlanViewModel.savedStudyPlanResponse.value = saved
        val savedCourse = saved?.studyplan?.getOrNull(0)?.courseId
        // Draft entries (status 0) of the saved plan's course are dropped and everything else is
        // kept; for example, A (course X, status 0), B (X, 1) and C (Y, 0) become B and C.
        studyPlanViewModel.studyPlanResponse.value?.let { plans ->
            studyPlanViewModel.studyPlanResponse.value =
                StudyPlanResponse(plans.studyplan.filterNot { it.courseId == savedCourse && it.status == 0 })
        }
        showStudyPlanDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.view_study_plan), "")
        setToolbarBackButton(true)
        // The filter picker returns a chapter here, and a result that is not a Chapter sets null,
        // which is shown as all chapters.
        ViewUtils.listenForResult(this, R.id.viewStudyPlanFragment, "bookmark_filter_selection") { chapter ->
            studyPlanViewModel.selectedChapter.value = chapter as? Chapter
        }
        ViewUtils.listenForResult(this, R.id.viewStudyPlanFragment, "date_updated") {
            // The contents sheet saved new dates: reload the plan.
            val id = currentPlanId()
            // When no plan is loaded, no reload is requested.
            if (id.isNotEmpty()) studyPlanViewModel.updateRequest.value = id
        }
    }
}
