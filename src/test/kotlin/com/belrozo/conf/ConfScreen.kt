package com.belrozo.conf

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity
import com.zentatra.medace.testing.AppHarness
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import us.zoom.proguard.MeetingState

/**
 * The host's part for the in-meeting screens: a meeting held by the meeting stand-in, and the
 * meeting screen opened for it as the SDK opens it.
 */
class ConfScreen {
    val app = AppHarness()
    var controller: ActivityController<ZmFoldableConfActivity>? = null

    fun joinMeeting() {
        MeetingState.getInstance().onMeetingJoined("1234567890", "Asha", null)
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
        if (MeetingState.getInstance().isInMeeting) {
            MeetingState.getInstance().onMeetingLeft()
        }
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        app.stop()
    }
}
