/*
 * Tests the session details page and joining a live class through the meeting SDK.
 * openLiveTutoring logs in, opens the live-tutoring list and taps a session, and it accepts a hook
 * that runs before the app starts, used to grant permissions or to change the user. Robolectric
 * records started activities without showing them. So meetingsStarted only peeks at the next
 * recorded start, and the tests build that activity themselves. Log lines, the SDK's shared
 * MeetingState and the meeting service's status show what the join did.
 */
package com.zentatra.medace.session

import android.Manifest
import android.app.Application
import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.learn.tap
import com.zentatra.medace.learn.waitForScreen
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.MyNewMeetingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import us.zoom.proguard.MeetingState
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK

/** Job: a session's details, and joining a live class through the meeting SDK. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SessionDetailsTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() {
        // Leaving the meeting comes before app.stop so that no meeting on the SDK's shared
        // instance carries over into the next test.
        ZoomSDK.getInstance().meetingService.leaveCurrentMeeting(false)
        app.stop()
    }

    private fun openLiveTutoring(title: String, before: () -> Unit = {}) {
        app.openSessionList({ it.tvViewAllLiveTutoringSession }, before)
        app.tap(title)
        app.waitForScreen(R.id.sessionDetailsFragment)
    }

    /**
     * Peeks without consuming, so repeated checks see the same intent. It returns null when no
     * activity has been started since the last clear.
     */
    private fun meetingsStarted() = shadowOf(app.context as Application).peekNextStartedActivity()

    @Test
    fun joiningALiveSessionOpensTheMeetingAndLeavingItEndsIt() {
        openLiveTutoring("Upper limb revision")
        val texts = app.textsOnceShown("Thorax walkthrough")
        assertTrue(texts.containsAll(listOf("Live Now", "Upper limb revision", "Brachial plexus", "Trace each cord to its branches",
            "Dr. Asha Rao", "Thorax walkthrough")))
        app.tap("Join now")
        // The app asks for the camera and microphone; the user allows both.
        val activity = app.controller!!.get()
        // The permission request made by the tap is read back from the running activity so that
        // the same request code and permission array can be answered below.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The permissions are granted in the shadow application before the result is delivered, so
        // any permission check the app makes after the callback sees them as granted.
        app.grantMeetingPermissions()
        // Each 0 is PackageManager.PERMISSION_GRANTED, one for the camera and one for the
        // microphone, in the order they were requested.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, 0))
        app.waitForRequests("GET med-orch/api/v1/zoom/token")
        app.waitUntil { meetingsStarted() != null }
        // The recorded intent is built into a real activity, so the meeting screen is created with
        // the extras the app put on it.
        val meeting = Robolectric.buildActivity(MyNewMeetingActivity::class.java, meetingsStarted()).setup()
        assertTrue(meeting.get().findViewById<View>(R.id.learn_meeting_container)!!.isShown)
        // The SDK's meeting is the session's, joined under the user's name.
        assertEquals("84512376901", MeetingState.getInstance().meetingNumber)
        assertEquals(DashboardUser.NAME, MeetingState.getInstance().displayName)
        // Finishing the activity and then driving it through pause, stop and destroy is what
        // should make the app leave the meeting, which the asserts below check.
        meeting.get().finish()
        meeting.pause().stop().destroy()
        assertFalse(MeetingState.getInstance().isInMeeting)
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().meetingService.meetingStatus)
    }

    @Test
    fun oneJoinStartsOneMeetingFlowAndComingBackToThePageStartsNoOther() {
        openLiveTutoring("Upper limb revision") { app.grantMeetingPermissions() }
        // Counts the SDK initialise-result log lines written since the test began. A second join
        // flow would add a line, so the count stays at 1 only if one flow ran.
        fun initialised() = ShadowLog.getLogs().count { it.msg.startsWith("onZoomSDKInitializeResult") }
        app.tap("Join now")
        app.waitForRequests("GET med-orch/api/v1/zoom/token")
        app.waitUntil { meetingsStarted() != null }
        // One tap: the SDK is initialised once, with the meeting token, and the meeting joined.
        assertEquals(1, initialised())
        ZoomSDK.getInstance().meetingService.leaveCurrentMeeting(false)
        // The recorded starts are cleared after the first join, so a non-null value below could
        // only come from the return to the page.
        shadowOf(app.context as Application).clearNextStartedActivities()
        // The user opens "View all" from the page and comes back to it: nothing starts again.
        app.tap("View all")
        app.waitForScreen(R.id.SessionListFragment)
        app.controller!!.get().onBackPressedDispatcher.onBackPressed()
        app.waitForScreen(R.id.sessionDetailsFragment)
        app.textsOnceShown("Thorax walkthrough")
        // Coming back to the details page must neither initialise the SDK again nor start another
        // meeting activity.
        assertEquals(1, initialised())
        assertNull(meetingsStarted())
    }

    @Test
    fun anUpcomingSessionCannotBeJoinedYet() {
        openLiveTutoring("Thorax walkthrough")
        assertTrue(app.textsOnceShown("Upcoming").contains("Upcoming"))
        // An upcoming session has no "Join now" view at all, not merely a disabled one.
        assertNull(app.viewWithText("Join now"))
    }

    @Test
    fun aTokenTheServerRefusesOpensNoMeeting() {
        openLiveTutoring("Upper limb revision") { app.grantMeetingPermissions() }
        // The class ended while the page stayed open.
        app.server.advanceClock(3 * 3600)
        app.tap("Join now")
        app.waitForRequests("GET med-orch/api/v1/zoom/token")
        // The server refuses the token once the class is over, and the app shows this message
        // instead of joining.
        assertEquals("You can join from 15 minutes before the start until the end.", ShadowToast.getTextOfLatestToast())
        assertNull(meetingsStarted())
        assertFalse(MeetingState.getInstance().isInMeeting)
    }

    @Test
    fun theSdksInitialiseAndJoinFailuresReachTheErrorHandling() {
        // A user with no name on record: the SDK refuses to join without a display name.
        openLiveTutoring("Upper limb revision") {
            // The blank name is set both on the server's user and in the saved PROFILE_NAME
            // preference, so neither source can supply a display name for the join.
            app.server.addUser(DashboardUser.PHONE, "", "neha@example.com")
            app.prefs().putString("PROFILE_NAME", "")
            app.grantMeetingPermissions()
        }
        app.tap("Join now")
        app.waitForRequests("GET med-orch/api/v1/zoom/token")
        fun logged(message: String) = ShadowLog.getLogs().any { it.msg == message }
        app.waitUntil { logged("onMeetingStatusChanged: Idle or Meeting is failed.") }
        // The join takes the meeting-token route only (no refused app-key start beside it): the
        // SDK is initialised with the token, and the join is what fails.
        assertTrue(logged("onZoomSDKInitializeResult: success"))
        // A failed status together with the successful initialise log shows that the join itself
        // failed, not the SDK setup.
        assertEquals(MeetingStatus.MEETING_STATUS_FAILED, ZoomSDK.getInstance().meetingService.meetingStatus)
        assertNull(meetingsStarted())
    }
}
