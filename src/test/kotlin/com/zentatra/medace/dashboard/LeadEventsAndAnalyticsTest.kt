/*
 * One Robolectric test for a BS user on the home. It checks the screen-name log line, then
 * advances the main looper's clock: the lead event must not be sent at 29 minutes but must be sent
 * by 31.
 */
package com.zentatra.medace.dashboard

import android.os.Looper
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Jobs: the screen analytics of the home and the CRM lead event after 30 minutes of study. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LeadEventsAndAnalyticsTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun homeScreenIsLoggedAndThirtyMinutesOfUseSendTheLeadEvent() {
        DashboardUser.logIn(app, "BS")
        app.launchToDashboard()
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("screenName  :- Basic_Science_Home") })
        val event = "POST crm/api/v1/leads/user-events"
        // idleFor moves Robolectric's clock forward and runs the tasks that come due, so 29
        // minutes pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29))
        app.idle()
        assertFalse(event in app.server.requests())
        // Two more minutes make 31 in all, past the 30-minute mark, so the lead event must now be
        // sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        app.waitForRequests(event)
    }
}
