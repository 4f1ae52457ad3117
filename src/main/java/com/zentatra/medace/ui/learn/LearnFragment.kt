/*
 * Builds the learn screen from two lists: courses on top and programs below. Each list gets an
 * ItemListAdapter made from a LearnItemListener and a view holder inflated once here. Both lists
 * are filled by LearnObserver instances that watch LiveData on the activity-scoped
 * BasicScienceDashboardViewModel, so the data is shared with the activity rather than owned by
 * this fragment. A search menu item opens search with that shared view model's subscription code.
 * The fragment-scoped LearnViewModel acts as the base view model and logs the screen on each
 * resume.
 */
package com.zentatra.medace.ui.learn

import app.ui.adapters.ItemListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import ui.course.adapter.HomeCourseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentLearnBinding
import app.binding.ItemProgramBinding
import app.binding.LearnItemBinding
import filters.navigate
import app.learn.ActionLearnToSearchFragment
import app.learn.LearnHiltFragment
import app.learn.LearnItemListener
import app.learn.LearnObserver
import programs.ProgramViewHolder

@AndroidEntryPoint
class LearnFragment : LearnHiltFragment<FragmentLearnBinding>(), MenuProvider {
    /**
     * Both adapters stay null until initViews runs and assigns them.
     */
    var topAdapter: ItemListAdapter? = null
    var bottomAdapter: ItemListAdapter? = null
    private val viewModel: LearnViewModel by viewModels()
    /**
     * activityViewModels() returns the instance owned by the host activity, so other fragments of
     * that activity see the same homeResponse and upComingList.
     */
    val alraNixViewModel: BasicScienceDashboardViewModel by activityViewModels()

    companion object {
        // Passed to the courses list's listener; the programs list's listener is built with the
        // literal 1 instead.
        const val LEARN_FLAG = 0
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentLearnBinding get() =
        FragmentLearnBinding::inflate

    override fun initViews() {
        // Inflated with a null parent, so no parent layout params are applied at inflate time.
        val topViewHolder = HomeCourseViewHolder(LearnItemBinding.inflate(LayoutInflater.from(requireContext()), null))
        val topListener = LearnItemListener(this, LEARN_FLAG)
        topAdapter = ItemListAdapter(topListener, topViewHolder)
        binding.coursesRecyclerView.adapter = topAdapter
        bottomAdapter =
            ItemListAdapter(
                LearnItemListener(this, 1),
                ProgramViewHolder(ItemProgramBinding.inflate(LayoutInflater.from(requireContext()), null)),
            )
        binding.programsRecyclerView.adapter = bottomAdapter
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // each new view registers fresh ones without stacking duplicates. The homeResponse
        // observer is built with 1 and the upComingList observer with 0.
        alraNixViewModel.homeResponse.observe(
            viewLifecycleOwner,
            LearnObserver(
                this,
                1,
            ),
        )
        alraNixViewModel.upComingList.observe(
            viewLifecycleOwner,
            LearnObserver(
                this,
                0,
            ),
        )
        alraNixViewModel.homeResponse.observe(viewLifecycleOwner) {
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Adds the search action from R.menu.search_menu.
        menuInflater.inflate(R.menu.search_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true consumes the search tap; false leaves any other item to other menu
        // providers.
        return when (menuItem.itemId) {
            R.id.searchMenuItem -> {
                navigate(
                    ActionLearnToSearchFragment(
                        alraNixViewModel.getSingleSubscriptionCode(),
                    ),
                )
                true
            }
            else -> false
        }
    }

    override fun onFragmentResumed() {
        // Runs on every resume, so returning to this screen logs "Learn" again.
        viewModel.logScreen("Learn")
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(
            getString(R.string.menu_learn),
            "",
        )
        // Tied to the view lifecycle at RESUMED, so the search item is added while resumed,
        // removed when the fragment drops below resumed, and dropped for good when the view is
        // destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
