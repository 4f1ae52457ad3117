/*
 * Delivers a loaded list to the session list screen. It clears the fragment's pending-request
 * flag, submits the list to the vertical adapter, shows or hides the no-data message by whether
 * the list is empty, and asks the adapter to rebind every row it currently counts. All three
 * branches run the same steps, so type does not change the result.
 */
package app.navigation

import app.ui.base.BaseMultiListFragment
import com.zentatra.medace.ui.session.SessionListFragment

class SessionListCallback(val fragment: SessionListFragment, val type: Int) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        when (type) {
            0 -> {
                fragment.isRequestPending = false
                fragment.verticalAdapter.submitList(list)
                BaseMultiListFragment.showNoDataMessage(fragment, list.isEmpty())
                fragment.verticalAdapter.notifyItemRangeChanged(0, fragment.verticalAdapter.itemCount)
            }
            1 -> {
                fragment.isRequestPending = false
                fragment.verticalAdapter.submitList(list)
                BaseMultiListFragment.showNoDataMessage(fragment, list.isEmpty())
                fragment.verticalAdapter.notifyItemRangeChanged(0, fragment.verticalAdapter.itemCount)
            }
            else -> {
                fragment.isRequestPending = false
                fragment.verticalAdapter.submitList(list)
                BaseMultiListFragment.showNoDataMessage(fragment, list.isEmpty())
                fragment.verticalAdapter.notifyItemRangeChanged(0, fragment.verticalAdapter.itemCount)
            }
        }
    }
}
