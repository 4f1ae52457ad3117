package com.belrozo.conf

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.MyNewMeetingActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams

/**
 * The host's part for the in-meeting screens: a meeting joined through the SDK as the app joins
 * it, and the meeting screen opened for it as the SDK opens it.
 */
class ConfScreen {
    val app = AppHarness()
    var controller: ActivityController<ZmFoldableConfActivity>? = null

    /**
     * Joins as the app's Join does (the SDK initialised, the app's meeting screen set, the meeting
     * joined); the start of that screen is taken off the started list, as tests open the SDK's screen.
     */
    fun joinMeeting() {
        val sdk = ZoomSDK.getInstance()
        sdk.initialize(app.context, null, ZoomSDKInitParams().apply { jwtToken = "jwt" })
        sdk.zoomUIService.setNewMeetingUI(MyNewMeetingActivity::class.java)
        sdk.meetingService.joinMeetingWithParams(app.context, JoinMeetingParams().apply { meetingNo = "1234567890"; displayName = "Asha" }, null)
        shadowOf(app.context as Application).nextStartedActivity
    }

    fun open(): ZmFoldableConfActivity {
        val c = Robolectric.buildActivity(ZmFoldableConfActivity::class.java).setup()
        controller = c
        app.idle(300)
        return c.get()
    }

    /** The texts of the text views under the view. */
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun stop() {
        ZoomSDK.getInstance().meetingService.leaveCurrentMeeting(false)
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        app.stop()
    }
}
