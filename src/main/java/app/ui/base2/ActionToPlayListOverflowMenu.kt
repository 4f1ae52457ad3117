/*
 * Describes a navigation from the downloads screen to the playlist overflow-menu bottom sheet,
 * carrying the menu's action labels. Each read of arguments builds a fresh Bundle with the labels
 * under the "actions" key. Equality, hashing and the text form all follow the array's contents
 * rather than its identity.
 */
package app.ui.base2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import java.util.Arrays

class ActionToPlayListOverflowMenu(val actions: Array<String>) : NavDirections {

    override val actionId: Int = R.id.action_videoDownloadsFragment_to_playListOverFlowMenuBottomSheetFragmen

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putStringArray("actions", actions)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPlayListOverflowMenu) return false
        // Arrays are compared by contents
        return Arrays.equals(actions, other.actions)
    }

    override fun hashCode(): Int {
        // Hashes by array contents, like equals above.
        return Arrays.hashCode(actions)
    }

    override fun toString(): String {
        return "ActionVideoDownloadsFragmentToPlayListOverFlowMenuBottomSheetFragmen(" +
                "actions=" + Arrays.toString(actions) +
                ")"
    }
}
