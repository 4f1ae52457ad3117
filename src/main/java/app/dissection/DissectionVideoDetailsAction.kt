/*
 * Runs one of three no-argument fragment actions picked by kind: back handling that first leaves
 * landscape full screen, removing the current bookmark, or opening the title screen with the basic
 * science string.
 */
package app.dissection

import android.content.pm.ActivityInfo
import com.zentatra.medace.R
import com.zentatra.medace.ui.MainActivity
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsFragment
import filters.navigateTo
import filters.show

// Function/callback wrappers for DissectionVideoDetailsFragment
// 'kind' selects which of several structurally-similar functions to execute.
class DissectionVideoDetailsAction(
    val fragment: DissectionVideoDetailsFragment,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // In landscape the back action only restores the normal layout, showing the
                // navigation bar and the full-screen group again and zeroing the player's size;
                // the back stack is popped only when not in landscape.
                if (fragment.requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    fragment.binding.dissectionVideo.exitFullScreen(fragment.requireActivity())
                    val mainActivity = (fragment.requireActivity() as MainActivity)
                    mainActivity.getNavigationBar().show()
                    fragment.binding.groupFullScreen.show()
                    fragment.binding.dissectionVideo.layoutParams.height = 0
                    fragment.binding.dissectionVideo.layoutParams.width = 0
                } else {
                    fragment.popUpBackStack()
                }
            }
            1 -> {
                // Serves as the yes action of the remove-bookmark dialog; with a null bkmId
                // nothing is deleted.
                fragment.selectedDissectionModel.bkmId?.let {
                    fragment.viewModel.deleteBookmark(it)
                }
            }
            else -> {
                fragment.navigateTo(DissectionTitleDirections(fragment.getString(R.string.basic_science)))
            }
        }
    }
}
