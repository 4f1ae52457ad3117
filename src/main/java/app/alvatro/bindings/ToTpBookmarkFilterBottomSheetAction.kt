package app.alvatro.bindings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.model.TpBookmarkFilterDataModel

/**
 * Opens the bookmark filter sheet with the filter options; the key is the one
 * TpBookmarkFilterSheetArgs.fromBundle reads.
 */
class ToTpBookmarkFilterBottomSheetAction(
    val filterList: Array<TpBookmarkFilterDataModel>,
) : NavDirections {
    override val actionId: Int = R.id.action_tpMyBookMarkFragment_to_tpBookmarkFilterBottomSheetFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelableArray("filterList", filterList)
        }

    override fun toString(): String =
        "ActionTpMyBookMarkFragmentToTpBookmarkFilterBottomSheetFragment(filterList=${filterList.contentToString()})"
}
