/*
 * Robolectric tests of two parts: the home meeting toolbar placed in a bare activity, and the
 * transcription legal notice on the meeting screen. The toolbar test joins only after the toolbar
 * is showing, so the same button is read before and after the join. The notice test dispatches a
 * conference UI command and checks the panel straight away, with no idle in between.
 */
package com.belrozo.conf

import android.view.View
import android.widget.TextView
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType
import com.belrozo.videobox.view.schedule.MeetingToolbar
import com.zentatra.medace.ui.MyNewMeetingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.ConfUICommand
import us.zoom.proguard.ConfUIRegistry
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * The home toolbar follows the meeting (join turns into "Return to Meeting", which brings back the
 * meeting screen the app set); the transcription notice shows its text when the meeting says so.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ToolbarsAndNoticeTest {
    private lateinit var screen: ConfScreen

    @Before
    fun setUp() {
        screen = ConfScreen()
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun toolbarShowsTheMeetingAndReturnsToIt() {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        val toolbar = MeetingToolbar(host)
        host.setContentView(toolbar)
        // Idle lets the toolbar settle before its join label is read.
        screen.app.idle()
        val join = toolbar.findViewById<TextView>(R.id.btnJoin)!!
        assertEquals("Join", join.text.toString())

        // Joining while the toolbar is showing must update it in place, and the same TextView is
        // read again.
        screen.joinMeeting()
        screen.app.idle()
        assertEquals("Return to Meeting", join.text.toString())
        // While a meeting is running, the start button is gone.
        assertEquals(View.GONE, toolbar.findViewById<View>(R.id.btnStart)!!.visibility)

        join.performClick()
        // The started activity is the meeting screen class that ConfScreen set through the SDK's
        // UI service.
        assertEquals(MyNewMeetingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun transcriptionNoticeShowsItsText() {
        screen.joinMeeting()
        val activity = screen.open()
        val notice = activity.findViewById<View>(R.id.panelTranscriptLegelNotice)!!
        // The notice starts hidden and is shown only by the command below.
        assertEquals(View.GONE, notice.visibility)

        // The arguments are passed as they stand. The checks right after this line expect the
        // command to be handled at once, with no idle.
        ConfUIRegistry.dispatch(ConfUICommand(1, ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED, 9))

        assertEquals(View.VISIBLE, notice.visibility)
        assertEquals("This meeting is being transcribed.", activity.findViewById<TextView>(R.id.legalNotice)!!.text.toString())
    }
}
