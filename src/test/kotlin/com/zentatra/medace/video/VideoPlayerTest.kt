/*
 * Streams lesson videos through MedAceVideoPlayer on three screens and checks what reaches
 * ExoPlayer. Tests wait for playback or a loaded media item and read the source through uri().
 * Quality and speed change through the player's popups, where choose taps a labelled row. One test
 * plays a video on the dissection screen and changes its quality and speed. Another opens a
 * bookmarked video from My Library on the player screen. A third seeks across chapters of the
 * topic list's primer and watches the title. The last withdraws the video, so nothing loads and
 * the preview stays.
 */
package com.zentatra.medace.video

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.library.bookmark
import com.zentatra.medace.library.openTab
import com.zentatra.medace.library.tapRow
import com.zentatra.medace.library.waitForScreen
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer
import medace.server.Videos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog

/** Job: stream a lesson video in MedAceVideoPlayer (the dissection, topic list and full player screens). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class VideoPlayerTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Taps the first popup row whose texts include label. The list fills after the popup shows, so
     * it waits for children first. first throws if no row matches, and the closing idle lets the
     * choice take effect.
     */
    private fun choose(popup: PopupWindow, label: String) {
        val rows = popup.contentView.findViewById<RecyclerView>(R.id.rv_player_options)!!
        app.waitUntil { rows.childCount > 0 }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { label in texts(it) }.performClick()
        app.idle()
    }

    @Test
    fun streamsTheCatalogSourceAndFollowsQualityAndSpeed() {
        val activity = app.startOnWifi()
        val view = app.openAxilla()
        // The rendition under the player's peak bitrate (720 kbps: 360p) reaches ExoPlayer and plays.
        app.waitUntil { view.exo.isPlaying }
        // uri() is the failure message, so a wrong source shows in the report.
        assertTrue(view.uri(), view.uri().endsWith("playback/v1/media/$AXILLA/360.mp4"))
        assertEquals("Axilla dissection", view.currentVideo.name)
        // Paused, the player offers its quality and speed choices.
        view.findViewById<View>(R.id.play)!!.performClick()
        // The tap on play while playing pauses, and idle lets the pause settle.
        app.idle()
        assertFalse(view.exo.isPlaying)
        val player = activity.findViewById<MedAceVideoPlayer>(R.id.dissection_video)!!
        // Quality choices live in secondaryPopup and speed choices in primaryPopup.
        val quality = view.findViewById<TextView>(R.id.quality_button)!!
        quality.performClick()
        choose(player.secondaryPopup!!, "720p")
        // Picking 720p makes the player request the 720 rendition, and the button label follows.
        app.waitForRequests("GET playback/v1/media/$AXILLA/720.mp4")
        assertTrue(view.uri().endsWith("/$AXILLA/720.mp4"))
        assertEquals("720p", quality.text)
        val speed = view.findViewById<TextView>(R.id.playbackSpeed_button)!!
        speed.performClick()
        choose(player.primaryPopup!!, "1.50x")
        // The 1.50x row sets a playback speed of 1.5.
        assertEquals(1.5f, view.exo.playbackParameters.speed)
        assertEquals("1.50x", speed.text)
    }

    @Test
    fun aVideoBookmarkStreamsOnThePlayerScreenInTheChosenQuality() {
        // Logs in for the "BS" course and stores a bookmark of video u-sh-3 before the dashboard
        // launches, so the library lists it.
        DashboardUser.logIn(app, "BS")
        app.bookmark("""{"video_id":"u-sh-3"}""")
        val activity = app.launchToDashboard()
        // My Library, its videos, the bookmarked walkthrough.
        app.openTab(R.id.pelteTixFragment)
        activity.findViewById<View>(R.id.item_videos)!!.performClick()
        app.waitForScreen(R.id.myBookmarkFragment)
        app.tapRow(R.id.rv_vertical_list, "Shoulder joint walkthrough")
        app.waitUntil { app.childNav().currentDestination?.id == R.id.videoPlayerFragment }
        val view = app.player(R.id.video_player)
        // Loaded, it plays once the user taps play.
        app.waitUntil { view.exo.currentMediaItem != null }
        // This player loads the item without playing it, so play is tapped once the item is set.
        view.findViewById<View>(R.id.play)!!.performClick()
        app.waitUntil { view.exo.isPlaying }
        // The first source is the 360 rendition, as on the dissection screen.
        assertTrue(view.uri(), view.uri().endsWith("playback/v1/media/u-sh-3/360.mp4"))
        val quality = view.findViewById<TextView>(R.id.quality_button)!!
        quality.performClick()
        // The popup belongs to the player found in the activity under R.id.video_player.
        choose(activity.findViewById<MedAceVideoPlayer>(R.id.video_player)!!.secondaryPopup!!, "720p")
        app.waitForRequests("GET playback/v1/media/u-sh-3/720.mp4")
        assertEquals("720p", quality.text)
    }

    @Test
    fun chaptersOfTheCatalogShowAsTheTitleWhilePlaying() {
        val activity = app.startOnWifi()
        app.tap("Upper Limb")
        app.waitUntil { app.childNav().currentDestination?.id == R.id.topicListFragment }
        // The primer's 360 rendition is requested once the topic list opens.
        app.waitForRequests("GET playback/v1/media/6300101/360.mp4")
        val view = app.player(R.id.video_view)
        val title = view.findViewById<TextView>(R.id.video_title)!!
        // The primer is loaded without playing; its preview button starts it at the first chapter.
        assertFalse(view.exo.isPlaying)
        activity.findViewById<View>(R.id.play_video_preview)!!.performClick()
        // Once playback starts, the title shows the first chapter's name.
        app.waitUntil { title.text == "Shoulder joint" }
        // Dragged to just before the second chapter (2:50 of 8:30), playback passes it.
        val bar = view.findViewById<android.widget.SeekBar>(R.id.seek_bar)!!
        val drag = shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        // 169_000 ms is 2 min 49 s, one second before the 2:50 chapter start. Start and stop
        // tracking bracket the change, as a drag would.
        bar.progress = 169_000
        drag.onStopTrackingTouch(bar)
        app.waitUntil { title.text == "Axilla and brachial plexus" }
        // Playback keeps going after the seek.
        assertTrue(view.exo.isPlaying)
    }

    @Test
    fun aVideoTheCatalogDoesNotKnowTakesThePlayersErrorPath() {
        // The platform has taken the video down: its catalog answers 404.
        Videos.withdrawMedia(app.server, AXILLA)
        val activity = app.startOnWifi()
        val view = app.openAxilla()
        // The 404 is seen only in the log under the VideoListener tag.
        app.waitUntil { ShadowLog.getLogsForTag("VideoListener").any { "404" in it.msg } }
        // Nothing reaches ExoPlayer; the preview stays.
        assertNull(view.currentVideo)
        assertNull(view.playback.player?.currentMediaItem)
        // No media URL is ever requested.
        assertFalse(app.server.requests().any { it.contains("playback/v1/media/") })
        assertTrue(activity.findViewById<View>(R.id.play_video_preview)!!.isShown)
    }
}
