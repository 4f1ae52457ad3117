package com.zentatra.medace.session

import android.Manifest
import android.app.Application
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childScreen
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.learn.waitForScreen
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import com.zentatra.medace.ui.session.SessionListFragment
import org.robolectric.Shadows.shadowOf

/**
 * A basic-science user with a plan starts the app and taps "View all" of one kind of session on the
 * home; [before] runs once they are logged in, before the app starts.
 */
fun AppHarness.openSessionList(viewAll: (app.binding.FragmentBasicScienceDashboardBinding) -> android.view.View, before: () -> Unit = {}): SessionListFragment {
    DashboardUser.logIn(this, "BS")
    before()
    launchToDashboard()
    waitForRequests("GET med-orch/api/v1/home")
    viewAll((childScreen() as BasicScienceDashboardFragment).binding).performClick()
    return waitForScreen(R.id.SessionListFragment) as SessionListFragment
}

/** The user allowed the camera and microphone before (the meeting asks for both). */
fun AppHarness.grantMeetingPermissions() =
    shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
