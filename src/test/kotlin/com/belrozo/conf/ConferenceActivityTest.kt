package com.belrozo.conf

import android.view.View
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.MeetingState
import us.zoom.videomeetings.R

/** The meeting screen opens for the stand-in's meeting, shows its controls and ends with the meeting. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ConferenceActivityTest {
    private lateinit var screen: ConfScreen

    @Before
    fun setUp() {
        screen = ConfScreen()
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun opensForTheHeldMeetingAndLeavingEndsMeetingAndScreen() {
        screen.joinMeeting()
        val activity = screen.open()

        assertTrue(AppHarness.visibleTexts(activity).contains("Meeting 123 456 7890"))
        assertTrue(activity.findViewById<View>(R.id.confToolbar)!!.isShown)

        activity.findViewById<View>(R.id.btnLeave)!!.performClick()
        screen.app.idle()

        assertFalse(MeetingState.getInstance().isInMeeting)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAMeetingTheScreenCloses() {
        assertTrue(screen.open().isFinishing)
    }
}
