package com.zentatra.medace.ui.studyplan.overduetask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.k2_2
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseMultiListFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.SPOverDue
import dagger.hilt.android.AndroidEntryPoint
import databinding.ItemOverdueChipBinding
import app.binding.OverdueGroupBinding
import extensions.navigateTo
import extensions.observeDynamicNavigation
import app.callbacks.FragmentCallback
import app.overdue.OverdueTaskToContentsAction
import app.studyplan.adapter.OverdueGroupBinder

/**
 * Shows overdue groups in the vertical list only; there is no horizontal list.
 */
@AndroidEntryPoint
class OverdueTaskFragment :
    BaseMultiListFragment<String, ItemOverdueChipBinding, SPOverDue, OverdueGroupBinding>() {

    private val overdueViewModel by viewModels<OverdueTaskViewModel>()

    override fun getViewModel(): BaseViewModel? = overdueViewModel

    override val horizontalAdapter: BindingViewHolder?
        get() = null

    override val verticalSource: BindingViewHolder
        get() = OverdueGroupBinder(
            OverdueGroupBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                ), null, false), k2_2())

    override fun onHorizontalItemClick(index: Int, item: String) {
        // Nothing to do for horizontal items
    }

    override fun onVerticalItemClick(index: Int, item: SPOverDue) {
        // The index here selects an entry inside the group's topicsContent, not the group's
        // position in the list.
        navigateTo(
            OverdueTaskToContentsAction(item.topicsContent[index]))
    }

    /**
     * The observers are bound to the view lifecycle before the first request is posted, which
     * starts the initial load.
     */
    override fun onListsReady() {
        overdueViewModel.topicsContents.observe(viewLifecycleOwner,FragmentCallback(this).observer)
        overdueViewModel.refreshEvent
            .observe(
                viewLifecycleOwner
            ) {
                // A refresh event reposts the request, so switchMap fetches the overdue topics
                // again.
                overdueViewModel.topicsRequest.value = true
            }
        overdueViewModel.topicsRequest.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.overdue_tasks), "")
        setToolbarBackButton(true)

        // A date change reported under "date_updated" reloads the overdue list.
        observeDynamicNavigation(
            R.id.overdueTaskFragment,"date_updated") { _: Boolean ->
            overdueViewModel.topicsRequest.value = true
        }
    }
}
