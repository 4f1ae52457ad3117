/*
 * Lists faculty members for a chosen course, with search and a filter menu item, and opens a
 * details screen when a row is tapped. Rows come from FacultyViewModel.filteredQuery, which loads
 * again each time searchQuery is set. A course picked on the filter screen is stored in
 * selectedCourse, and clearSearch then sets the query, which triggers the reload. The filter icon
 * is filled only while the selected course has a non-empty id.
 */
package com.zentatra.medace.ui.account.faculty

import adapters.BaseItemDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.data.room.entities.TpUser
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ItemFacultyBinding
import app.faculty.ActionFacultyListFragmentToFacultyDetailsFragment
import app.faculty.ActionFacultyUpdatesToFilter
import faculty.BaseListFragment
import ui.faculty.adapter.FacultyItemDelegate
import utils.navigate
import utils.setFragmentResultListener

@AndroidEntryPoint
class FacultyFragment : BaseListFragment<String, ItemFacultyBinding, TpUser, ItemFacultyBinding>(),
    MenuProvider {

    /**
     * Scoped to this fragment, so selectedCourse and searchQuery are not shared with the activity.
     */
    val facultyViewModel: FacultyViewModel by viewModels(ownerProducer = { this })
    override fun createAdapter() = FacultyItemDelegate(ItemFacultyBinding.inflate(LayoutInflater.from(requireContext())))

    override val itemViewHolder: BaseItemDelegate<String, ItemFacultyBinding>?
        get() = null

    override fun getViewModel(): BaseViewModel = facultyViewModel

    override fun onSecondaryItemClick(position: Int, item: String) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.faculty), "")
        setToolbarBackButton(true)
        // The menu is shown only while the view is RESUMED and is removed when the view lifecycle
        // ends, so onCreateMenu runs only after this fragment resumes.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The filter screen returns the chosen course under this key; the list is loaded again for
        // it. The icon refresh reads filterMenu, so onCreateMenu must have run before this listener
        // fires.
        setFragmentResultListener(R.id.facultyListFragment, "recent_update_filter") { id ->
            facultyViewModel.selectedCourse.value = id
            // Setting the query is what re-runs filteredQuery; storing selectedCourse alone would
            // not reload the list.
            clearSearch()
            updateFilterIcon(filterMenu.findItem(R.id.menu_filter))
        }
        updateStatusBar(R.id.facultyListFragment)
        // filteredQuery emits nothing until searchQuery first gets a value, so the list stays
        // empty until then.
        facultyViewModel.filteredQuery.observe(viewLifecycleOwner, successObserver)
    }

    override fun onItemClick(position: Int, item: TpUser) {
        // The tapped TpUser is passed as the details screen's argument.
        navigate(ActionFacultyListFragmentToFacultyDetailsFragment(item))
    }

    /**
     * Assigned in onCreateMenu; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var filterMenu: Menu

    /** The faculty list's adapter. */
    val itemAdapter
        get() = listAdapter
    override fun clearSearch() {
        facultyViewModel.searchQuery.value = ""
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        filterMenu = menu
        menuInflater.inflate(R.menu.filter_menu, menu)
        updateFilterIcon(filterMenu.findItem(R.id.menu_filter))
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_filter -> {
                // Passes the current course to the filter screen and consumes the event; other
                // items return false so other menu providers can handle them.
                navigate(ActionFacultyUpdatesToFilter(facultyViewModel.selectedCourse.value as CourseItem))
                true
            }
            else -> false
        }
    }

    fun updateFilterIcon(item: MenuItem) {
        // The default All course has courseId "", so isNotEmpty is false and the outline icon is
        // used; an id such as "c1" gives true and the filled icon; a null course falls to the else
        // branch.
        val drawable = when (facultyViewModel.selectedCourse.value?.courseId?.isNotEmpty()) {
            true -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_filled)
            else -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)
        }
        item.icon = drawable
    }
}
