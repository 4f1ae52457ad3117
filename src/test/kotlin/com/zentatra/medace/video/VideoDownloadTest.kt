/*
 * Downloads a video from the dissection screen's sheet and checks the stored file, the offline
 * rows and the screen. Each test starts the app on Wi-Fi, opens the Axilla video and works the
 * download sheet. offlineRows yields each row as id, status and user. One download succeeds, one
 * meets a withdrawn rendition and leaves nothing, and one is pressed with no quality chosen.
 */
package com.zentatra.medace.video

import android.view.View
import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.testing.AppHarness
import medace.server.Videos
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** Job: download a video for offline use from the dissection screen's download sheet. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class VideoDownloadTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun downloadsTheChosenQualityIntoAppStorageForThisUser() {
        val activity = app.startOnWifi()
        app.openAxilla()
        app.download("MP4 720p")
        // The second field of a row is its status, so this waits until the download completes.
        app.waitUntil { app.offlineRows().any { it[1] == "COMPLETED" } }
        // The chosen rendition landed in the app's storage, and the row is this user's.
        assertTrue(app.server.requests().contains("GET playback/v1/media/$AXILLA/720.mp4"))
        val served = javaClass.getResourceAsStream("/medace/server/lesson.mp4")!!.readBytes()
        // The stored file must match, byte for byte, the resource the test server serves.
        assertArrayEquals(served, app.offlineFile(AXILLA).readBytes())
        // There is exactly one row: this video, completed, for the logged-in phone.
        assertEquals(listOf(listOf(AXILLA, "COMPLETED", DashboardUser.PHONE)), app.offlineRows())
        // The progress went to 100 and the icon shows the video as downloaded.
        app.idle()
        val progress = activity.findViewById<View>(R.id.download_progress)!!.findViewById<CircularProgressIndicator>(R.id.progress_bar)!!
        // After idle, the indicator inside download_progress has reached 100.
        assertEquals(100, progress.progress)
        val icon = activity.findViewById<ImageView>(R.id.iv_video_download)!!
        assertEquals(R.drawable.ic_downloaded, shadowOf(icon.drawable).createdFromResId)
        // A downloaded video's icon no longer takes taps.
        assertFalse(icon.isClickable)
    }

    @Test
    fun aDownloadTheServerAnswers404ForFailsAndLeavesNoRow() {
        // Only the 720 rendition is withdrawn, so the 720p request is the one that fails.
        Videos.withdrawMedia(app.server, AXILLA, 720)
        app.startOnWifi()
        app.openAxilla()
        app.download("MP4 720p")
        // The failure shows as the failed_to_download toast.
        app.waitUntil { ShadowToast.getTextOfLatestToast() == app.context.getString(R.string.failed_to_download) }
        assertTrue(app.server.requests().contains("GET playback/v1/media/$AXILLA/720.mp4"))
        assertFalse(app.offlineFile(AXILLA).exists())
        assertTrue(app.offlineRows().isEmpty())
    }

    @Test
    fun downloadBeforeAQualityIsChosenKeepsTheSheetOpen() {
        app.startOnWifi()
        app.openAxilla()
        val sheet = app.openDownloadSheet()
        // Download is pressed with no quality picked. The sheet must stay the current destination
        // and no row may be written.
        sheet.findViewById<View>(R.id.btn_download)!!.performClick()
        app.idle()
        assertEquals(R.id.videoDownloadBottomSheetFragment, app.childNav().currentDestination?.id)
        assertTrue(app.offlineRows().isEmpty())
    }
}
