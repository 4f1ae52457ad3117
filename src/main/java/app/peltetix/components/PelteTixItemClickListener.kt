/*
 * Handles item clicks from PelteTix lists, with kind choosing the behavior: 0 toggles a
 * subscription's selection and refreshes the grid and pie chart, any other kind opens the playlist
 * overflow menu.
 */
package app.peltetix.components

import app.listener.IndexedObjectListener
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Subscriptions
import com.zentatra.medace.ui.peltetix.basicscience.PelteTixFragment
import filters.ViewUtils

class PelteTixItemClickListener(
  val fragment: PelteTixFragment,
  val kind: Int,
) : IndexedObjectListener {

  override fun onItemClick(index: Int, data: Any) {
    when (kind) {
      0 -> {
        val subscription = data as Subscriptions
        val selectedSubscription = fragment.basicScienceViewModel.homeResponse.value?.subscriptions?.filter {
          it.isSelected
        }

        // The toggle is skipped only when exactly one subscription is selected and it is the
        // clicked one, so the last selected subscription cannot be deselected; with two selected,
        // clicking either deselects it.
        if(selectedSubscription == null || selectedSubscription.size != 1 || !subscription.isSelected)
        {
          fragment.basicScienceViewModel.homeResponse.value?.subscriptions?.get(index)?.isSelected = !subscription.isSelected
          fragment.gridAdapter?.notifyItemChanged(index)
          fragment.loadPieChart()
        }
      }
      else -> {
        val str = data as String
        ViewUtils.navigate(
          fragment,
          PlaylistOverflowNavAction(
            arrayOf(
              fragment.requireContext()
                .getString(R.string.delete_from_my_playlist)
            )
          )
        )
      }
    }
  }
}
