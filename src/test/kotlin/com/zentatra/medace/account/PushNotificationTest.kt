/*
 * Robolectric tests of the Firebase messaging service. They build the service, feed it new tokens
 * and data-only RemoteMessages, and read what it posted to the shadow NotificationManager.
 * tapLatest stands in for a user's tap: it ends any running activity, relaunches through the
 * newest notification's saved intent, and reports the destination the graph settles on. Login
 * state comes from DashboardUser.logIn or from not calling it. Onboarding flags are written
 * straight into the preferences before a tap, so the launch reads them.
 */
package com.zentatra.medace.account

import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.shell
import com.zentatra.medace.firebase.MedAceFirebaseService
import com.zentatra.medace.testing.AppHarness
import medace.server.Stored
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The push service registers its token and shows pushes; a tapped push opens its route. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PushNotificationTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /** The messaging service as the system runs it. */
    private fun service() = Robolectric.buildService(MedAceFirebaseService::class.java).create().get()

    /**
     * Every push builds a new service instance and sends it a message carrying only data pairs,
     * with no notification payload.
     */
    private fun push(vararg data: Pair<String, String>) =
        service().onMessageReceived(RemoteMessage.Builder("medace@fcm.googleapis.com").setData(mapOf(*data)).build())

    private fun notifications(): List<Notification> =
        shadowOf(app.context.getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps the latest notification: its intent starts MainActivity; returns where the app's graph stands. */
    private fun tapLatest(): Int {
        // Ends the running activity, if there is one, so the launch below starts a new one from
        // the notification's intent.
        app.controller?.pause()?.stop()?.destroy()
        val activity = app.launch(shadowOf(notifications().last().contentIntent).savedIntents.last())
        // Waits until the graph has moved past the notification entry screen, then idles so any
        // further navigation settles before the destination is read.
        app.waitUntil { app.nav(activity).currentDestination?.id != R.id.notificationFragment }
        app.idle(500)
        return app.nav(activity).currentDestination!!.id
    }

    @Test
    fun newTokenIsRegisteredAndATappedPushOpensItsRoute() {
        DashboardUser.logIn(app, "TP")
        // With a user logged in, the new token is sent to the server and becomes the only token
        // stored for that phone.
        service().onNewToken("fcm-token-2")
        assertEquals(listOf("fcm-token-2"), Stored.pushTokens(app.server, DashboardUser.PHONE))

        push("title" to "Grand test tonight", "body" to "Starts at 8 pm", "action_route" to "getstarted", "notification_type" to "Tests")
        val shown = notifications().single()
        assertEquals("Grand test tonight", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Starts at 8 pm", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        // notification_type becomes the channel id, and action_route "getstarted" leads to the
        // get-started screen.
        assertEquals("Tests", shown.channelId)
        assertEquals(R.id.getStartedFragment, tapLatest())
    }

    @Test
    fun aPushWithoutRouteOpensTheDashboardOfItsProgram() {
        DashboardUser.logIn(app, "TP")
        // A BS plan is granted so that the program named in the push can open its own dashboard
        // even though the user logged in under TP.
        app.server.grantSubscription(DashboardUser.PHONE, "BS", 2, 30)
        push("title" to "New dissection video", "program_type" to "BS")
        assertEquals(R.id.parentDashboardFragment, tapLatest())
        assertEquals("BS", app.prefs().getString("PRODUCT_CHOOSEN", ""))
        // Opening the push switches both the stored product choice and the shell's product
        // configuration to BS.
        assertTrue(app.shell().mProductOffering is app.nav.BasicScienceNavConfig)
    }

    @Test
    fun aLoggedOutUserIsLedToLoginOrToTheIntroduction() {
        service().onNewToken("fcm-token-3")
        // Without a logged-in user, a new token is not registered with the server.
        assertFalse(app.server.requests().any { it.endsWith("user/device/register") })
        push("title" to "Come back", "action_route" to "dashboard", "program_type" to "BS")
        // Onboarding done but no login leads to one of the two login screens. Not done, at 301,
        // leads to the introduction.
        app.prefs().putBoolean("IS_ONBOARDING_COMPLETED", true)
        assertTrue(tapLatest() in setOf(R.id.loginFragment, R.id.loginBottomSheetFragment))
        // The push's program was kept for after the login.
        assertEquals("BS", app.prefs().getString("PRODUCT_CHOOSEN", ""))
        app.prefs().putBoolean("IS_ONBOARDING_COMPLETED", false)
        assertEquals(R.id.getStartedFragment, tapLatest())
    }

    @Test
    fun pushesWithoutRoutingKeysOrFromAdjustShowNothing() {
        push("title" to "Plain", "body" to "no routing key")
        // Neither message posts anything. The first has no action_route or program_type, and the
        // second carries adjust_purpose.
        push("title" to "Attribution", "action_route" to "dashboard", "adjust_purpose" to "uninstall detection")
        assertTrue(notifications().isEmpty())
    }
}
