/*
 * Drives a signed-in user through logout from the account screen and checks that the session ends
 * both on the device and on the server. Each test gets a fresh AppHarness and LoginFlow from
 * setUp, and the harness is stopped afterwards. The test body runs inside with(flow), so
 * unqualified calls such as openAccount, await and served go to the flow. The private
 * requestOtpAgain extension carries the same flow on after logout, to show the server accepts the
 * number again.
 */
package com.zentatra.medace.login

import android.widget.TextView
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import medace.server.Stored
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** Logout from the account screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class LogoutTest {
    private lateinit var app: AppHarness
    private lateinit var flow: LoginFlow

    @Before
    fun setUp() {
        app = AppHarness()
        flow = LoginFlow(app)
        // Registered in setUp so that each test starts from a known account on the server.
        app.server.addUser(PHONE, "Asha Rao", "asha@example.com")
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun logoutEndsSessionAndReturnsToLogin(): Unit = with(flow) {
        val account = openAccount()
        // Waits until the server holds exactly this device's push token. The empty list checked
        // after logout then shows that logout removed the token, rather than that it was never
        // registered.
        await { Stored.pushTokens(app.server, PHONE) == listOf(ShadowFirebaseMessaging.FCM_TOKEN) }
        account.binding.btnLogout.performClick()
        // Lets the click's queued work run so the confirmation dialog exists before it is fetched.
        app.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.btn_yes)!!.performClick()
        // Either login destination counts, so the test does not depend on whether the login sheet
        // has opened yet.
        flow.await { currentDestination() in setOf(R.id.loginFragment, R.id.loginBottomSheetFragment) }
        app.idle()
        // getBackStackEntry throws when the destination is not on the back stack, so this fails
        // unless the login screen is part of it.
        assertNotNull(app.nav(activity).getBackStackEntry(R.id.loginFragment))
        assertFalse(dialog.isShowing)
        assertTrue(served("user/logout"))
        // With an empty default, a removed token and an emptied one both pass.
        assertEquals("", app.prefs().getString("ACCESS_TOKEN", ""))
        assertFalse(app.prefs().getBoolean("IS_LOGGED_USER"))
        // The device's push token went with the request: the server no longer pushes to it.
        assertEquals(emptyList<String>(), Stored.pushTokens(app.server, PHONE))
        // The server revoked the session: the number can log in again without the other-device prompt.
        assertEquals(R.id.otpBottomSheetFragment, requestOtpAgain())
    }

    private fun LoginFlow.requestOtpAgain(): Int? {
        // Starts from the login sheet that logout ends on and asks for a new OTP with the same
        // number. The returned destination is what the test compares with the OTP sheet.
        val sheet = waitFor(R.id.loginBottomSheetFragment)
        sheet.find<android.widget.EditText>(R.id.phoneNumberEditText).setText(PHONE)
        click(sheet, R.id.btnLogin)
        waitFor(R.id.otpBottomSheetFragment)
        return currentDestination()
    }
}
