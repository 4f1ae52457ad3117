/*
 * Downloads the Axilla video at 360p, then works with it from the library's downloads list. The
 * first test plays the stored file from the list in the landscape player and goes back. It then
 * deletes the download through the row's overflow sheet and a confirm dialog, and checks that the
 * file, the row and the list entry are gone. The second test rewrites the stored row's user in the
 * app database and expects an empty list.
 */
package com.zentatra.medace.video

import android.content.pm.ActivityInfo
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.childNav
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
import org.robolectric.shadows.ShadowDialog

/** Job: the downloads list of the library, offline playback and deleting a download. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class VideoDownloadsListTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Both tests share this, and it returns once a row reports COMPLETED.
     */
    private fun downloadAxilla() {
        app.openAxilla()
        app.download("MP4 360p")
        app.waitUntil { app.offlineRows().any { it[1] == "COMPLETED" } }
    }

    @Test
    fun listsTheDownloadPlaysItOfflineAndDeletesIt() {
        val activity = app.startOnWifi()
        downloadAxilla()
        val list = app.openDownloads()
        // One download gives one list entry.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("Axilla dissection"))
        // A tap plays the stored file in the landscape player.
        list.getChildAt(0).findViewById<View>(R.id.card_parent)!!.performClick()
        app.waitUntil { app.childNav().currentDestination?.id == R.id.videoPlayerFragment }
        val view = app.player(R.id.video_player)
        app.waitUntil { view.exo.isPlaying }
        // The player's source is the stored file's file URI, not a server URL.
        assertEquals(Uri.fromFile(app.offlineFile(AXILLA)).toString(), view.uri())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // Back in the list, its menu deletes the download: the file, the row and the entry go.
        activity.findViewById<View>(R.id.ic_nav_icon)!!.performClick()
        // The nav icon tapped above leads back to videoDownloadsFragment.
        app.waitUntil { app.childNav().currentDestination?.id == R.id.videoDownloadsFragment }
        // The list is looked up again after the return, and waiting for one child makes
        // getChildAt(0) valid.
        app.waitUntil { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_download_list)?.childCount == 1 }
        val again = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_download_list)!!
        again.getChildAt(0).findViewById<View>(R.id.iv_overflow)!!.performClick()
        app.waitUntil { app.childNav().currentDestination?.id == R.id.playListOverFlowMenuBottomSheetFragment }
        app.tap(app.context.getString(R.string.delete_from_downloads))
        // Delete asks for confirmation in a dialog, and its btn_yes confirms.
        app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes)!!.performClick()
        // again is the list found before the delete, so its adapter must drop to zero.
        app.waitUntil { again.adapter!!.itemCount == 0 }
        assertFalse(app.offlineFile(AXILLA).exists())
        assertTrue(app.offlineRows().isEmpty())
        // With no entries left, the empty state shows.
        assertTrue(activity.findViewById<View>(R.id.layout_no_data_found)!!.isShown)
    }

    @Test
    fun anotherUsersDownloadsAreNotListed() {
        val activity = app.startOnWifi()
        downloadAxilla()
        // The stored download is another account's that used this device.
        SQLiteDatabase.openDatabase(app.context.getDatabasePath("med_ace_PROD.db").path, null, 0).use {
            // With no WHERE clause, every row gets this userId in place of the one the download
            // stored.
            it.execSQL("UPDATE offline_videos SET userId = ?", arrayOf("9123456780"))
        }
        val list = app.openDownloads()
        // The list shows none of those rows, and the empty state appears.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(activity.findViewById<View>(R.id.layout_no_data_found)!!.isShown)
    }
}
