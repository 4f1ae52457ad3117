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
import androidx.recyclerview.widget.k2_2
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Chapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentViewStudyPlanBinding
import app.binding.StudyPlanBinding
import extensions.navigateTo
import extensions.observeDynamicNavigation
import app.studyplan.StudyPlanCallback
import studyplan.ViewStudyPlanFragmentDirections
import app.studyplan.adapter.ChapterViewHolder

/**
 * Lists the chapters of the first study plan held by the shared view model and lets the user
 * filter by chapter or save the plan.
 */
@AndroidEntryPoint
class ViewStudyPlanFragment : BaseFragment<FragmentViewStudyPlanBinding>(),
    MenuProvider, View.OnClickListener {
    private var adapter: ItemListAdapter? = null
    private lateinit var filterMenu: Menu
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewStudyPlanBinding
        get() = FragmentViewStudyPlanBinding::inflate

    override fun initViews() {
        // Reset on every view build, so the filter icon always starts unfilled until a chapter is
        // picked again.
        studyPlanViewModel.isFilterApplied = false

        binding.layoutBottom.btnNext.text=resources.getString(R.string.save_continue)
        binding.layoutBottom.btnNext.isEnabled=true
        binding.layoutProgress.ivStepCheck.setImageResource(R.drawable.ic_check_blue)
        binding.layoutProgress.ivStepProgress.setImageResource(R.drawable.ic_slider_bg_progress)

        binding.layoutBottom.btnNext.setOnClickListener(this)

        adapter =
            ItemListAdapter(
                chapterClickListener,
                ChapterViewHolder(StudyPlanBinding.inflate(LayoutInflater.from(requireContext()),null, false), k2_2())
            )

        binding.rvChapters.adapter = adapter
        // Only the first study plan's chapters are shown; the list is null when no plan has loaded
        // yet.
        adapter?.submitList(
            studyPlanViewModel.studyPlanLiveData.value?.studyplan?.get(0)?.chapters)

        // Tied to the view lifecycle, so the menu shows only while RESUMED and is removed with the
        // view.
        requireActivity().addMenuProvider(
            this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // The save and update observers differ only in the second argument to StudyPlanCallback.
        studyPlanViewModel.saveStudyPlanResponse.observe(viewLifecycleOwner,StudyPlanCallback(this, 0).observer)

        studyPlanViewModel.updateResponse.observe(viewLifecycleOwner,StudyPlanCallback(this, 1).observer)
    }


    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        filterMenu = menu
        menuInflater.inflate(R.menu.filter_menu, menu)

        filterMenu.findItem(R.id.menu_filter).setIcon(
            if (studyPlanViewModel.isFilterApplied) {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_filled)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)
            }
        )
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // With no chapter chosen yet, a fresh "All" chapter is passed as the current choice;
            // an empty array is passed when no plan is loaded.
            R.id.menu_filter -> {
                // The chapter list offered in the filter starts with an "All" entry
                ViewStudyPlanFragmentDirections.actionViewStudyPlanFragmentToFilterBottomSheet(
                    studyPlanViewModel.selectedChapter.value ?: studyPlanViewModel
                        .createAllChapter(getString(R.string.all)),
                    (studyPlanViewModel.studyPlanLiveData.value?.studyplan?.get(
                        0)?.chapters?.toMutableList()?.apply {
                        // Inserting at index 0 keeps "All" first; toMutableList works on a copy,
                        // so the view model's chapter list is not changed.
                        add(
                            0,studyPlanViewModel.createAllChapter(
                                getString(R.string.all)))
                    })?.toTypedArray() ?: arrayOf()
                ).apply {
                    navigateTo(this)
                }
                return true
            }
        }
        return false
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Scoped to the nav_create_study_plan graph, so every destination in that graph shares this
     * instance and its state.
     */
    private val studyPlanViewModel by navGraphViewModels<StudyPlanViewModel>(R.id.nav_create_study_plan) {
        defaultViewModelProviderFactory
    }

    /**
     * Tapping a chapter row does nothing.
     */
    private val chapterClickListener: (Int, Chapter) -> Unit = { _, _ -> }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                // Posts the first plan's id; orEmpty keeps the value non-null when no plan is
                // loaded.
                R.id.btn_next ->
                    studyPlanViewModel.saveStudyPlanRequest
                        .value = studyPlanViewModel.studyPlanLiveData.value?.studyplan?.get(
                    0)?._id.orEmpty()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.view_study_plan), "")
        setToolbarBackButton(true)

        // The chapter returned by the filter sheet becomes the selection passed back in the next
        // time the filter opens.
        observeDynamicNavigation(
            R.id.viewStudyPlanFragment, "bookmark_filter_selection") { chapter: Chapter ->
            studyPlanViewModel.selectedChapter.value = chapter
        }

        // Rebinds every visible row without submitting a new list.
        observeDynamicNavigation(
            R.id.viewStudyPlanFragment,"date_updated") { _: Boolean ->
            adapter?.notifyDataSetChanged()
        }

        setDestinationId(R.id.viewStudyPlanFragment)
    }
}
