package com.zentatra.medace.login

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** An expired access token is renewed silently, offline the call is refused, a run-out session ends at login. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class SessionTest {
    private lateinit var app: AppHarness
    private lateinit var flow: LoginFlow

    @Before
    fun setUp() {
        app = AppHarness()
        flow = LoginFlow(app)
        app.server.addUser(PHONE, "Asha Rao", "asha@example.com")
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun expiredTokenIsRenewedAndOfflineDeviceGetsTheError(): Unit = with(flow) {
        val account = openAccount()
        val oldToken = app.prefs().getString("ACCESS_TOKEN", "")
        app.server.expireAccessTokens()
        // The account-verification screen asks for an OTP as it opens (an authorised call).
        val verification = confirmDeletion(account)
        await { app.server.otpFor(PHONE) != null }
        assertEquals(1, app.server.refreshCount())
        assertNotEquals(oldToken, app.prefs().getString("ACCESS_TOKEN", ""))

        // The device goes offline: the OTP check is not sent and the screen says why.
        val connectivity = app.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val served = app.server.requests().size
        verify(verification, app.server.otpFor(PHONE))
        await { verification.binding.tvOtpError.visibility == View.VISIBLE }
        assertEquals("No internet connection", verification.binding.tvOtpError.text.toString())
        assertEquals(served, app.server.requests().size)
        assertEquals(R.id.accountVerificationFragment, childDestination())
    }

    @Test
    fun sessionPastItsRefreshTokenEndsAtLogin(): Unit = with(flow) {
        app.server.grantSubscription(PHONE, "TP", 2, 90)
        assertEquals(R.id.parentDashboardFragment, logIn())
        // The app is started again a month later: the refresh token has run out too.
        app.server.advanceClock(31L * 24 * 3600)
        app.controller!!.pause().stop().destroy()
        activity = app.launch()
        await(20_000) { currentDestination() in setOf(R.id.loginFragment, R.id.loginBottomSheetFragment) }
        assertTrue(served("oauth2/access_token"))
        assertEquals("", app.prefs().getString("ACCESS_TOKEN", ""))
    }
}
