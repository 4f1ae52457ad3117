/*
 * Robolectric tests of the home's force-update check. The first sets the server's minimum Android
 * version to 76 and expects a dialog whose yes button opens the app's store page. The second
 * leaves the minimum unset. It expects no dialog and a next-check time stored more than 23 hours
 * ahead.
 */
package com.zentatra.medace.dashboard

import android.content.Intent
import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** Job: the force-update check of the home, whose dialog opens the store page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ForceUpdateTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun anOutdatedAppIsAskedToUpdateFromTheStore() {
        DashboardUser.logIn(app, "TP")
        // The test relies on 76 being above the app's own version, so the check reports the app as
        // outdated.
        app.server.setMinimumAppVersion("Android", 76)
        val activity = app.launchToDashboard()
        app.waitForRequests("GET dashboard/api/v1/appinfo/forceUpdate")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(app.viewWithText(app.context.getString(R.string.app_update_title)) != null)
        dialog.findViewById<View>(R.id.btn_yes)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.zentatra.medace", intent.dataString)
    }

    @Test
    fun aCurrentAppIsCheckedAgainOnlyAfterADay() {
        DashboardUser.logIn(app, "TP")
        app.launchToDashboard()
        app.waitForRequests("GET dashboard/api/v1/appinfo/forceUpdate")
        val next = app.prefs().getLong("APP_UPDATE_CHECK_TIME")
        // 23 × 3,600,000 = 82,800,000 ms, which leaves an hour of slack below a full day between
        // the check and the next one.
        assertTrue(next > System.currentTimeMillis() + 23 * 3600_000L)
        // Holds both when no dialog was ever made (null) and when one exists but is not showing.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }
}
