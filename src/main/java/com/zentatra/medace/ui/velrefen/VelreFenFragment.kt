/*
 * Shows the TP course list with the topic progress of each course, and opens a course or search
 * from it. initViews builds the list adapter, observes courseList and courseStatus, and posts the
 * first list request; each result goes through unwrap before it is handled. A successful list
 * replaces courses, fills the adapter and asks for the status of those course ids. A successful
 * status answer merges topic counts into copies of the matching courses and resubmits them.
 * onFragmentResumed asks for the status again whenever courses is not empty, and the menu's search
 * item navigates to search.
 */
package com.zentatra.medace.ui.velrefen

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import api.OnceValue
import app.binding.FragmentVelreFenBinding
import app.binding.LearnItemBinding
import app.learn.HiltLearnFragment
import app.listener.IndexedObjectListener
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import app.velrefen.OpenTpSearchFromLearnAction
import app.velrefen.VelreFenBindingInflater
import app.velrefen.VelreFenToSubjectDetailsAction
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.api.course.CourseListResponse
import com.zentatra.medace.api.course.CourseStatusRequest
import com.zentatra.medace.api.course.CourseStatusResponseItem
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import ui.course.adapter.CourseItemViewHolder

/**
 * The TP Learn tab: the TP subjects (LEARN courses) with how many of their topics are done; a
 * tap opens the subject, the menu opens search.
 */
class VelreFenFragment : HiltLearnFragment<FragmentVelreFenBinding>(), IndexedObjectListener, MenuProvider {

    val velreFenViewModel: VelreFenViewModel by viewModels()
    /**
     * courses is the list the adapter last received; onCourseStatus replaces it with merged
     * copies, and its ids feed every status request.
     */
    private var coursesAdapter: ItemListAdapter? = null
    private var courses: List<CourseItem> = emptyList()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVelreFenBinding =
        ::VelreFenBindingInflater

    override fun getViewModel(): BaseViewModel = velreFenViewModel

    override fun initViews() {
        // The fragment is the item listener, so card taps arrive in onItemClick.
        coursesAdapter = ItemListAdapter(this, CourseItemViewHolder(LearnItemBinding.inflate(LayoutInflater.from(requireContext()), null)))
        binding.rvCourses.adapter = coursesAdapter

        velreFenViewModel.courseList.observe(this, Observer { onCourses(unwrap(it)) })
        velreFenViewModel.courseStatus.observe(this, Observer { onCourseStatus(unwrap(it)) })
        velreFenViewModel.getCourses()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner at RESUMED, so the search menu is shown only while this view
        // is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Before the first list arrives, courses is empty and nothing is asked; onCourses then sends
     * the first status request.
     */
    override fun onFragmentResumed() {
        // Completion changes while topics are studied, so it is asked again on every return.
        if (courses.isNotEmpty()) {
            velreFenViewModel.getCourseStatus(CourseStatusRequest(courses.map { it.courseId }))
        }
    }

    /**
     * A plain Resource passes through; anything else yields null, which onCourses ignores and
     * onCourseStatus treats as no answer.
     */
    private fun unwrap(value: Any?): Resource<*>? =
        (if (value is OnceValue<*>) value.take() else value) as? Resource<*>

    private fun onCourses(resource: Resource<*>?) {
        when (resource?.status) {
            // When there is no progress bar, return leaves onCourses at once.
            ResultStatus.LOADING -> ViewUtils.show(getProgressBar() ?: return)
            ResultStatus.SUCCESS -> {
                getProgressBar()?.let { ViewUtils.hide(it) }
                // Data that is not a CourseListResponse, or a null list, gives an empty list: the
                // adapter is cleared and no status is asked for.
                courses = (resource.data as? CourseListResponse)?.coursesList.orEmpty()
                coursesAdapter?.submitList(courses)
                if (courses.isNotEmpty()) {
                    velreFenViewModel.getCourseStatus(CourseStatusRequest(courses.map { it.courseId }))
                }
            }
            ResultStatus.ERROR -> {
                getProgressBar()?.let { ViewUtils.hide(it) }
                // The server message is shown when present; otherwise the generic string resource
                // is used.
                showError(null, resource.message ?: getString(R.string.learn_something_went_wrong))
            }
            else -> Unit
        }
    }

    /** Puts each course's completed / total topics from the status answer on its card. */
    private fun onCourseStatus(resource: Resource<*>?) {
        if (resource?.status != ResultStatus.SUCCESS) return
        // Non-list data and items of other types are dropped, and an empty result leaves the cards
        // unchanged.
        val statuses = (resource.data as? List<*>).orEmpty().filterIsInstance<CourseStatusResponseItem>()
        if (statuses.isEmpty()) return
        // Courses are matched by id, and the first hit wins. Example: courses A and B with a
        // status only for A (3 of 10 done) give a copy of A with completedTopics 3 and totalTopics
        // 10, and B unchanged.
        courses = courses.map { course ->
            val status = statuses.firstOrNull { it.id == course.courseId } ?: return@map course
            course.copy(
                totalTopics = status.totalTopics,
                completedTopics = status.completedTopics,
                courseStatus = status
            )
        }
        coursesAdapter?.submitList(courses)
    }

    override fun onItemClick(position: Int, item: Any?) {
        // Items that are not a CourseItem are ignored.
        val course = item as? CourseItem ?: return
        trackEvent("tp_learn_subject_tapped", hashMapOf("subject_title" to course.title))
        ViewUtils.navigate(this, VelreFenToSubjectDetailsAction(course))
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.searchMenuItem) {
            ViewUtils.navigate(this, OpenTpSearchFromLearnAction())
            return true
        }
        // Returning false leaves other menu items to other providers.
        return false
    }
}
