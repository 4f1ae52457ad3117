/*
 * Robolectric tests of three views: the media player activity given a file path in its intent, the
 * file reader view fed a temporary text file inside a bare activity, and the bottom container's
 * thumbnail on the meeting screen after a join. Only the thumbnail test uses ConfScreen to join
 * and open the meeting. The other two build their own activities and use ConfScreen only for its
 * harness's context and waiting.
 */
package com.belrozo.conf

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.belrozo.videobox.conference.ui.container.control.scrollable.ZmScrollableMeetingBottomContainer
import com.belrozo.videobox.mediaplayer.ZMMediaPlayerActivity
import com.belrozo.videobox.view.ZMFileReaderView
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.ConfEventRegistry
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import java.io.File

/** The media player plays the file it is handed; the file reader shows a file's lines; the thumbnail shows a user. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MediaAndFilesTest {
    private lateinit var screen: ConfScreen

    @Before
    fun setUp() {
        screen = ConfScreen()
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun mediaPlayerPlaysTheFileItIsHanded() {
        // Sixty-four zero bytes only make the file exist. The test checks the path handed to the
        // player and whether playback was requested, not any decoding.
        val file = File.createTempFile("clip", ".wav").apply { writeBytes(ByteArray(64)) }
        val intent = Intent(screen.app.context, ZMMediaPlayerActivity::class.java)
            .putExtra(ZMMediaPlayerActivity.EXTRA_VIDEO_PATH, file.path)
        val controller = Robolectric.buildActivity(ZMMediaPlayerActivity::class.java, intent).setup()
        val player = controller.get().findViewById<PlayerView>(R.id.playerView)!!.player!!

        // The expected URI is parsed from the bare path in the same way, with no file scheme
        // added.
        assertEquals(Uri.parse(file.path), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)

        controller.get().findViewById<android.view.View>(R.id.btnBack)!!.performClick()
        assertTrue(controller.get().isFinishing)
        // This activity is built here rather than by ConfScreen, so the test ends its lifecycle
        // itself.
        controller.pause().stop().destroy()
    }

    @Test
    fun fileReaderShowsTheLinesOfATextFile() {
        // The text has three lines, each ending in a newline, and the wait below expects exactly 3
        // rows, so the trailing newline must not produce a fourth.
        val file = File.createTempFile("notes", ".txt").apply { writeText("first\nsecond\nthird\n") }
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val reader = ZMFileReaderView(host)
        host.setContentView(reader)

        reader.setTxtFile(file.path)
        // The wait is on the item count, and idle then lets the view holders bind before they are
        // read by position.
        screen.app.waitUntil { reader.adapter!!.itemCount == 3 }
        screen.app.idle()

        assertEquals(listOf("first", "second", "third"), (0 until 3).map {
            (reader.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
        })
    }

    @Test
    fun thumbnailShowsAUserOfTheMeeting() {
        screen.joinMeeting()
        val activity = screen.open()
        val bottom = activity.findViewById<ZmScrollableMeetingBottomContainer>(R.id.scrollableBottomContainer)!!

        // The container is expanded before the thumbnail is found and checked as shown.
        bottom.expandFully()
        val thumbnail = bottom.thumbnailRenderView!!
        assertTrue(thumbnail.isShown)
        assertEquals(listOf("Asha"), screen.texts(thumbnail))

        // After this user status event, the thumbnail's single text is expected to gain a video-on
        // suffix. The numeric arguments are passed as they stand.
        ConfEventRegistry.dispatchUserStatusChanged(1, 46, 1L, 0)
        assertEquals(listOf("Asha · video on"), screen.texts(thumbnail))
    }
}
