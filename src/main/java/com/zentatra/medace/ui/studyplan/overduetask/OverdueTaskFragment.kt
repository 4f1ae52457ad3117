/*
 * Fills the vertical list of a dual-pane base with overdue days and leaves the horizontal list
 * empty. Once the base reports its lists are ready, the fragment observes the load and refresh
 * LiveData and then sets topicsRequest to start loading. A successful response is grouped by
 * OverdueTaskViewModel.toGroups, using localized MUST, MAY and NICE titles, and handed to
 * OverdueTaskListObserver. A task's Reschedule opens its sheet, and a "date_updated" result sets
 * topicsRequest again to reload the list.
 */
package com.zentatra.medace.ui.studyplan.overduetask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import api.ErrorHandlingCallback
import app.binding.OverdueGroupBinding
import app.overdue.DualPaneHiltFragment
import app.overdue.OverdueTaskListObserver
import app.overdue.OverdueTaskToContentsAction
import app.studyplan.adapter.OverdueGroupBinder
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.studyplan.response.SPOverDue
import com.zentatra.medace.api.studyplan.response.StudyPlanOverDueResponse
import dagger.hilt.android.AndroidEntryPoint
import databinding.ItemOverdueChipBinding
import filters.ViewUtils

/**
 * The overdue study plan tasks, grouped by day. Reschedule on a task opens its sheet; a saved
 * change reloads the list.
 */
@AndroidEntryPoint
class OverdueTaskFragment :
    DualPaneHiltFragment<String, ItemOverdueChipBinding, SPOverDue, OverdueGroupBinding>() {

    /**
     * The instance is scoped to this fragment and is not shared with the reschedule sheet.
     */
    @get:JvmName("overdueTaskViewModel")
    val overdueViewModel by viewModels<OverdueTaskViewModel>()

    override fun getViewModel(): BaseViewModel = overdueViewModel

    /** The list of days. */
    val verticalAdapter: ItemListAdapter
        get() = baseVerticalAdapter

    /**
     * There is no horizontal list, so there is no horizontal binder.
     */
    override fun getHorizontalSource(): BindingViewHolder? = null

    override fun getVerticalSource(): BindingViewHolder =
        OverdueGroupBinder(OverdueGroupBinding.inflate(LayoutInflater.from(requireContext()), null, false), RecyclerView.RecycledViewPool())

    /**
     * Horizontal clicks are ignored because there is no horizontal list.
     */
    override fun onHorizontalItemClick(position: Int, item: String) {
    }

    /** A task's Reschedule: [position] is the task's row within the day [item]. */
    override fun onVerticalItemClick(position: Int, item: SPOverDue) {
        // A position outside the day's tasks does nothing.
        val task = item.topicsContent.getOrNull(position) ?: return
        ViewUtils.navigate(this, OverdueTaskToContentsAction(task))
    }

    override fun onListsReady() {
        // topicsContents is a switchMap over topicsRequest, so this observer is what drives the
        // load started two lines below.
        overdueViewModel.topicsContents.observe(viewLifecycleOwner, OverdueListCallback().observer)
        overdueViewModel.refreshEvent.observe(viewLifecycleOwner) { OverdueTaskListObserver(this, 1).invoke(it) }
        // Any value triggers a load, and true is used by convention.
        overdueViewModel.topicsRequest.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.overdue_tasks), "")
        setToolbarBackButton(true)
        ViewUtils.listenForResult(this, R.id.overdueTaskFragment, "date_updated") {
            overdueViewModel.topicsRequest.value = true
        }
    }

    private inner class OverdueListCallback : ErrorHandlingCallback<Any?>(null, this@OverdueTaskFragment) {
        override fun onSuccess(data: Any?) {
            super.onSuccess(data)
            // A null response gives an empty list, and days with no unfinished items are dropped.
            val groups = OverdueTaskViewModel.toGroups(
                (data as StudyPlanOverDueResponse?)?.overdueList,
                getString(R.string.must_know),
                getString(R.string.may_know),
                getString(R.string.nice_to_know)
            )
            OverdueTaskListObserver(this@OverdueTaskFragment, 0).invoke(groups)
        }

        override fun onError(error: ServerError?, data: Any?, expected: Int?, throwable: Throwable?) {
            super.onError(error, data, expected, throwable)
            // The throwable's message, when there is one, goes with the server error.
            showError(error, throwable?.message)
        }
    }
}
