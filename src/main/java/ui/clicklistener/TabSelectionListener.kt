package ui.clicklistener

import com.google.android.material.tabs.TabLayout
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsFragment

/**
 * Tab listener shared by screens; [kind] selects the handler and [target] is the screen.
 * Kind 2: the plan tabs of the subscription details screen; the selected tab's plan is shown.
 */
class TabSelectionListener(
    private val target: Any,
    private val kind: Int
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            2 -> {
                val fragment = target as SubscriptionDetailsFragment
                fragment.pageType = tab.position
                fragment.viewModel.filterPlansByIndex(tab.position).plans?.firstOrNull()?.let {
                    fragment.bindPlan(it)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
