/*
 * Refills the resource list when a tab is chosen: the tab's position picks the subsection whose
 * units are sorted and submitted.
 */
package app.topic

import app.slots.SortComparator
import com.google.android.material.tabs.TabLayout
import com.zentatra.medace.api.topicDetails.Subsection
import com.zentatra.medace.ui.topic.TopicResourceCentreFragment

class ResourceTabListener(private val fragment: TopicResourceCentreFragment, private val units: List<Subsection>) : TabLayout.OnTabSelectedListener {
  override fun onTabReselected(tab: TabLayout.Tab?) {

  }

  override fun onTabSelected(tab: TabLayout.Tab?) {
    tab?.let {
      val position = it.position
      // The list is cleared before the sorted units go in; tab positions must stay within the
      // indices of units.
      fragment.resourceAdapter.submitList(null)
      fragment.resourceAdapter.submitList(units[position].unit.sortedWith(SortComparator(10)))
    }
  }

  override fun onTabUnselected(tab: TabLayout.Tab?) {

  }


}
