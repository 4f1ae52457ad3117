/*
 * Robolectric tests of the meeting activity opened through ConfScreen. One test joins through the
 * SDK, checks the title and toolbar, and leaves with the leave button. The other opens the screen
 * without any meeting joined. Each test gets a new ConfScreen, whose stop leaves the current
 * meeting and takes down an activity that is not yet destroyed.
 */
package com.belrozo.conf

import android.view.View
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.MeetingState
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import us.zoom.videomeetings.R

/** The meeting screen opens for the joined meeting, shows its controls, and leaving it ends the SDK's meeting and the screen. */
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

        // The title shows the meeting number joined in ConfScreen, 1234567890, split into groups
        // as "123 456 7890".
        assertTrue(AppHarness.visibleTexts(activity).contains("Meeting 123 456 7890"))
        assertTrue(activity.findViewById<View>(R.id.confToolbar)!!.isShown)

        activity.findViewById<View>(R.id.btnLeave)!!.performClick()
        screen.app.idle()

        // Leaving is checked in the app's meeting state, then in the SDK's status, then on the
        // activity.
        assertFalse(MeetingState.getInstance().isInMeeting)
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().meetingService.meetingStatus)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAMeetingTheScreenCloses() {
        // Opening without a join leaves the activity finishing right after setup.
        assertTrue(screen.open().isFinishing)
    }
}
