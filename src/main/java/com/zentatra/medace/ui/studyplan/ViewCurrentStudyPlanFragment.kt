/*
 * Shows the chapters of one study plan using a view model held by the nav_current_study_plan
 * back-stack entry, so the contents and filter sheets opened from here read and write the same
 * plan and chapter. initViews seeds the selected plan from the navigation argument and redraws
 * whenever the selected chapter changes. The filter menu item sends the chapters, with an "all"
 * entry in front, to a filter sheet whose "filter_selection" result sets the chapter. A
 * "date_updated" result starts a reload, and its response replaces the plan and redraws it.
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChapterItemBinding
import app.binding.RecyclerViewLayoutBinding
import app.listener.IndexedObjectListener
import app.studyplan.ActionOpenStudyPlanContents
import app.studyplan.SharedDefaults
import app.studyplan.ViewCurrentStudyPlanBindingInflater
import app.studyplan.ViewCurrentStudyPlanFragmentArgs
import app.studyplan.ViewCurrentStudyPlanFragmentHiltBase
import app.studyplan.adapter.ChapterViewHolder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import api.ErrorHandlingCallback
import com.zentatra.medace.api.studyplan.response.Chapter
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.api.studyplan.response.Topic
import dagger.hilt.android.AndroidEntryPoint
import filters.ViewUtils

/**
 * One active plan from the plan list, chapter by chapter with their topics. A topic opens its
 * contents to change dates; the filter shows one chapter.
 */
@AndroidEntryPoint
class ViewCurrentStudyPlanFragment : ViewCurrentStudyPlanFragmentHiltBase<RecyclerViewLayoutBinding>(),
    MenuProvider {

    /** Shared with the contents and filter sheets of the nav_current_study_plan graph. */
    @get:JvmName("studyPlanViewModel")
    val viewModel: StudyPlanViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.nav_current_study_plan) },
        factoryProducer = { defaultViewModelProviderFactory })

    var adapter: ItemListAdapter? = null
    private val args by navArgs<ViewCurrentStudyPlanFragmentArgs>()
    /**
     * Kept from onCreateMenu so refreshFilter can swap the filter icon; it stays null until the
     * menu has been created.
     */
    private var filterMenu: Menu? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RecyclerViewLayoutBinding
        get() = ViewCurrentStudyPlanBindingInflater

    override fun getViewModel(): BaseViewModel = viewModel

    private val itemClickListener = object : IndexedObjectListener {
        override fun onItemClick(position: Int, item: Any?) {
            // Only topic rows navigate; taps on any other item are ignored, and the plan id passed
            // on is null when no plan is selected.
            val topic = item as? Topic ?: return
            ViewUtils.navigate(
                this@ViewCurrentStudyPlanFragment,
                ActionOpenStudyPlanContents(topic, viewModel.selectedStudyPlan.value?._id)
            )
        }
    }

    override fun initViews() {
        // Seeded only when empty, so a plan the shared model already holds, such as one reloaded
        // after a date change, is not replaced by the older navigation argument when the view is
        // rebuilt.
        if (viewModel.selectedStudyPlan.value == null) viewModel.selectedStudyPlan.value = args.studyPlan
        adapter = ItemListAdapter(
            itemClickListener,
            ChapterViewHolder(ChapterItemBinding.inflate(LayoutInflater.from(requireContext())), RecyclerView.RecycledViewPool())
        )
        binding.recyclerView.adapter = adapter
        // This fires only once a chapter has been set; before that the first list is drawn by the
        // showChapters call in onCreateMenu.
        viewModel.selectedChapter.observe(viewLifecycleOwner) { showChapters() }
        // Bound to the view lifecycle at RESUMED, so the filter menu exists only while this screen
        // is resumed and goes away with the view.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /** Shows the plan's chapters, or only the filtered one. */
    private fun showChapters() {
        val chapters = viewModel.selectedStudyPlan.value?.chapters
        val chapter = viewModel.selectedChapter.value
        // A chapter with id "-1" counts the same as no chapter, so choosing it clears the filter;
        // any other id turns the filter on.
        viewModel.isFiltered = chapter != null && chapter.id != "-1"
        // With a filter the list holds at most the one chapter whose id matches; with no plan,
        // null is submitted.
        adapter?.submitList(if (viewModel.isFiltered) chapters?.filter { it.id == chapter?.id } else chapters)
        refreshFilter(R.id.viewCurrentStudyPlanFragment)
    }

    /** Shows the filter icon filled while a chapter filter is applied ([destinationId]: this screen). */
    fun refreshFilter(destinationId: Int) {
        // Skipped once the view is gone, since requireContext needs an attached fragment, and for
        // any destination id other than this screen's.
        if (view == null || destinationId != R.id.viewCurrentStudyPlanFragment) return
        filterMenu?.findItem(R.id.menu_filter)?.icon = ContextCompat.getDrawable(
            requireContext(),
            if (viewModel.isFiltered) R.drawable.ic_filter_filled else R.drawable.ic_filter
        )
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        filterMenu = menu
        menuInflater.inflate(R.menu.filter_menu, menu)
        // Drawn here as well because the menu now exists for the icon, and the chapter observer
        // may not have fired yet.
        showChapters()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_filter -> {
                val allChapter: Chapter = viewModel.createChapter(getString(R.string.all))
                // The "all" entry goes at index 0 of a new list, so the plan's own chapter list is
                // left unchanged; with no plan the choices hold only that entry.
                val choices = (viewModel.selectedStudyPlan.value?.chapters?.toMutableList() ?: mutableListOf())
                    .apply { add(0, allChapter) }
                // The current chapter is preselected, falling back to the "all" entry when none
                // has been chosen.
                ViewUtils.navigate(
                    this,
                    SharedDefaults.DEFAULT_VALUES.actionToStudyPlanFilter(
                        viewModel.selectedChapter.value ?: allChapter,
                        choices.toTypedArray()
                    )
                )
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(args.studyPlan.title, "")
        setToolbarBackButton(true)
        // Setting selectedChapter triggers the observer from initViews, which redraws the list and
        // the icon.
        ViewUtils.listenForResult(this, R.id.viewCurrentStudyPlanFragment, "filter_selection") { chapter ->
            if (chapter is Chapter) viewModel.selectedChapter.value = chapter
        }
        // The contents sheet saved new dates: the plan is read again and shown with them.
        ViewUtils.listenForResult(this, R.id.viewCurrentStudyPlanFragment, "date_updated") {
            // Nothing is requested when no plan or plan id is held.
            viewModel.selectedStudyPlan.value?._id?.let { id -> viewModel.updateRequest.value = id }
        }
        viewModel.updateResponse.observe(viewLifecycleOwner, PlanReloaded().observer)
    }

    private inner class PlanReloaded : ErrorHandlingCallback<Any?>(null, this@ViewCurrentStudyPlanFragment) {
        override fun onSuccess(data: Any?) {
            super.onSuccess(data)
            (data as? Studyplan)?.let {
                viewModel.selectedStudyPlan.value = it
                showChapters()
            }
        }
    }
}
