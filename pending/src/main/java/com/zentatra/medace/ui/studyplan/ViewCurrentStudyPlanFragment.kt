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
import androidx.recyclerview.widget.k2_2
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Chapter
import app.studyplan.adapter.ChapterViewHolder
import app.studyplan.SharedDefaults
import app.studyplan.ViewCurrentStudyPlanFragmentArgs
import app.studyplan.ViewCurrentStudyPlanFragmentHiltBase
import app.ui.adapters.ItemListAdapter
import app.binding.ChapterItemBinding
import app.binding.RecyclerViewLayoutBinding
import app.navigation.NavigationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViewCurrentStudyPlanFragment : ViewCurrentStudyPlanFragmentHiltBase<RecyclerViewLayoutBinding>(),
    MenuProvider {
    /**
     * getBackStackEntry throws IllegalArgumentException if nav_current_study_plan is not on the
     * back stack. The view model lives as long as that entry.
     */
    override val viewModel: StudyPlanViewModel by viewModels(

        ownerProducer = { findNavController().getBackStackEntry(R.id.nav_current_study_plan) })
    private var adapter: ItemListAdapter? = null
    private val args by navArgs<ViewCurrentStudyPlanFragmentArgs>()
    private lateinit var filterMenu: Menu
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RecyclerViewLayoutBinding
        get() = RecyclerViewLayoutBinding::inflate

    override fun initViews() {
        // This must run before submitList below, which reads the plan back from the view model.
        viewModel.selectedStudyPlan.value = args.studyPlan
        adapter = ItemListAdapter(
            itemClickListener, ChapterViewHolder(
                ChapterItemBinding.inflate(LayoutInflater.from(requireContext())),
                k2_2()
            )
        )
        binding.recyclerView.adapter = adapter
        adapter?.submitList(viewModel.selectedStudyPlan.value?.chapters)
        // The menu is shown only while RESUMED and is removed with the view lifecycle.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        filterMenu = menu
        menuInflater.inflate(R.menu.filter_menu, menu)
        // The icon reflects isFiltered at the moment the menu is created.
        filterMenu.findItem(R.id.menu_filter)
            .setIcon(
                if (viewModel.isFiltered) ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_filter_filled
                ) else ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)
            )
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

        return when (menuItem.itemId) {
            R.id.menu_filter -> {
                // If no chapter has been chosen yet, a new "All" chapter is passed as the current
                // selection.
                val allChapter: Chapter =
                    viewModel.selectedChapter.value ?: viewModel.createChapter(getString(R.string.all))

                // The filter sheet gets the plan's chapters with an "All" entry inserted at index
                // 0. For example, 3 chapters become 4 entries. With no chapters it gets an empty
                // array.
                NavigationUtils.navigate(
                    this, SharedDefaults.DEFAULT_VALUES.actionToStudyPlanFilter(
                        allChapter, viewModel.selectedStudyPlan.value?.chapters?.toMutableList()
                            ?.apply { add(0, viewModel.createChapter(getString(R.string.all))) }
                            ?.toTypedArray() ?: Array(0) { viewModel.createChapter("") })
                )
                true
            }

            else -> false
        }
    }


    /**
     * Chapter rows have no click action here.
     */
    private val itemClickListener: (View, Any, Int) -> Unit = { _, item, _ ->
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(args.studyPlan.title, "")
        setToolbarBackButton(true)
        updateStatusBar(R.id.viewCurrentStudyPlanFragment)
        // Listens on "filter_selection", the key ViewStudyPlanFilterBottomSheet sets. Null results
        // are ignored.
        NavigationUtils.observeNavigationResult(
            this,
            R.id.viewCurrentStudyPlanFragment,
            "filter_selection"
        ) { chapter: Chapter? ->
            if (chapter != null) {
                viewModel.selectedChapter.value = chapter
                // A result can arrive before onCreateMenu has run, so the icon is only updated
                // once the menu exists.
                if (::filterMenu.isInitialized) {
                    filterMenu.findItem(R.id.menu_filter)?.icon = if (viewModel.isFiltered) {
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_filled)
                    } else {
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)
                    }
                }
            }
        }
    }
}
