/*
 * Builds the directions the BS library screen navigates with; each function is @JvmStatic, so Java
 * callers need no instance. Only the playlist route builds its own NavDirections, whose getter
 * makes a new Bundle on each read. Search, bookmarks and downloads wrap the caller's values in
 * ready-made action types. Create-playlist carries the action id alone.
 */
package com.zentatra.medace.ui.peltetix.basicscience

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.nav.ProductType
import app.peltetix.components.MyBookmarkNavAction
import app.peltetix.components.OpenSearchNavAction
import app.peltetix.components.VideoDownloadsNavAction
import com.zentatra.medace.R
import com.zentatra.medace.constants.BookMarksType

/**
 * Where the BS library (My Corner) goes: search, a bookmark list, the downloads, and the playlist
 * screens.
 */
object PelteTixFragmentDirections {
    /** A playlist: its name, description and id, shown on the playlist screen. */
    @JvmStatic
    fun actionPelteTixFragmentToPlayListDetailsFragment(name: String, description: String, playListId: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_pelteTixFragment_to_playListDetailsFragment

            override val arguments: Bundle
                get() = Bundle().apply {
                    // These three keys carry the playlist to its screen; the id travels as a
                    // String, not a number.
                    putString("playListName", name)
                    putString("playListDescription", description)
                    putString("playListId", playListId)
                }
        }

    @JvmStatic
    fun actionPelteTixFragmentToSearchFragment(cameFrom: String, actionUrl: String, program: String?): NavDirections =
        OpenSearchNavAction(cameFrom, actionUrl, program)

    @JvmStatic
    fun actionPelteTixFragmentToMyBookmarkFragment(type: BookMarksType, programsList: Array<String>?): NavDirections =
        MyBookmarkNavAction(type, programsList)

    /**
     * ActionOnlyNavDirections gives an empty arguments Bundle, so the create screen starts with no
     * values.
     */
    @JvmStatic
    fun actionPelteTixFragmentToCreatePlayListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pelteTixFragment_to_createPlayListFragment)

    /**
     * Only the enum's name goes on, so ProductType.TP arrives as the string "TP".
     */
    @JvmStatic
    fun navigateToDownLoadsPlayingFragment(programType: ProductType): NavDirections =
        VideoDownloadsNavAction(programType.name)
}
