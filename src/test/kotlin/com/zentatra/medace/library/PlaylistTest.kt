/*
 * Creates a playlist from My Corner for a "BS" user and then opens that playlist's overflow
 * actions. The create button has to stay disabled until both a name and a bookmark are picked.
 * After creation exactly one success toast may appear, even after leaving My Corner and coming
 * back to it. The test ends by choosing delete in the playlist's action sheet and landing back on
 * the tab.
 */
package com.zentatra.medace.library

import android.view.View
import android.widget.EditText
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** Job: creating a playlist from My Corner and opening a playlist's actions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class PlaylistTest {
    /**
     * Replaced in setUp before every test.
     */
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun aNamedPlaylistWithABookmarkIsCreatedAndItsActionsOpen() {
        DashboardUser.logIn(app, "BS")
        app.launchToDashboard()
        app.openTab(R.id.pelteTixFragment)
        val activity = app.controller!!.get()
        // The create screen opens inside the dashboard's child graph, so waitForScreen checks that
        // graph's destination.
        activity.findViewById<View>(R.id.btnCreatePlayList)!!.performClick()
        app.waitForScreen(R.id.createPlayListFragment)
        val create = activity.findViewById<View>(R.id.btnCreate)!!
        // The subject names show before anything is picked, while create is still disabled.
        assertTrue(AppHarness.visibleTexts(activity).containsAll(listOf("Anatomy", "Physiology", "Biochemistry")))
        assertFalse(create.isEnabled)

        // A name alone is not enough: a bookmark must be picked too.
        activity.findViewById<EditText>(R.id.edt_playlist_name)!!.setText("Revision")
        // idle lets the text-change handling run before the button state is read.
        app.idle()
        assertFalse(create.isEnabled)
        // The row is found by its shortened title as displayed, cut with "...", not the full topic
        // name.
        app.tapRow(R.id.rv_create_playlist_bookmark, "Microanatomy of the Gastr...")
        assertTrue(create.isEnabled)
        create.performClick()

        app.waitForScreen(R.id.pelteTixFragment)
        // The toast check runs first, because the next steps reopen My Corner and could show it
        // again.
        assertEquals(activity.getString(R.string.playlist_created_successfully), ShadowToast.getTextOfLatestToast())
        // The creation is reported once, and not again when My Corner is shown again.
        activity.findViewById<View>(R.id.item_videos)!!.performClick()
        app.waitForScreen(R.id.myBookmarkFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        app.waitForScreen(R.id.pelteTixFragment)
        // shownToastCount counts every toast since the test began, so 1 means the return from the
        // videos list added none.
        assertEquals(1, ShadowToast.shownToastCount())
        // Tapping iv_overflow in the row labelled "My Playlist -1" opens the actions sheet, not
        // the playlist.
        app.tapRow(R.id.rv_playlist, "My Playlist -1", R.id.iv_overflow)
        app.waitForScreen(R.id.playListOverFlowMenuBottomSheetFragment)
        // rv_list sits in the bottom sheet's dialog, which tapRow searches before the activity.
        app.tapRow(R.id.rv_list, activity.getString(R.string.delete_from_my_playlist))
        app.waitForScreen(R.id.pelteTixFragment)
    }
}
