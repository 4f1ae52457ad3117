/*
 * Covers account deletion: a test-prep subscriber, seeded with addUser in setUp, reaches the
 * account tab through LoginFlow and asks to delete the account. The deletion is sent only after
 * the OTP screen verifies the code the server issued. Success sets the DELETION_REQUEST pref and
 * turns the account screen's label into the cancel-request text. A wrong code shows the server's
 * message and stays on the verification screen with nothing sent. If the pref is already set,
 * tapping the label opens the cancel screen, which sends the request and clears the pref.
 */
package com.zentatra.medace.login

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.account.AccountFragment
import com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestFragment
import com.zentatra.medace.ui.account.deleteaccount.DeleteAccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Ask for the account's deletion (OTP-verified), and cancel a pending one. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class DeleteAccountTest {
    /**
     * Replaced in setUp; stopped in tearDown.
     */
    private lateinit var app: AppHarness
    /**
     * Built on the same harness, so its waits and server checks use this test's app.
     */
    private lateinit var flow: LoginFlow

    @Before
    fun setUp() {
        app = AppHarness()
        flow = LoginFlow(app)
        // The user must exist on the server before any test logs in with PHONE.
        app.server.addUser(PHONE, "Asha Rao", "asha@example.com")
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun otpVerifiedDeletionRequestIsSent(): Unit = with(flow) {
        val verification = confirmDeletion(openAccount())
        // The correct code is only available once the generate request has been served.
        flow.await { served("otp/user/generate") }
        verify(verification, app.server.otpFor(PHONE))
        val done = waitForChild(R.id.deleteAccountFragment) as DeleteAccountFragment
        // Both the verify and the delete request must reach the server, in that order of the flow.
        assertTrue(served("otp/user/verify") && served("user/profile/delete/request"))
        assertTrue(app.prefs().getBoolean("DELETION_REQUEST"))

        done.binding.btnClose.performClick()
        val back = waitForChild(R.id.accountFragment) as AccountFragment
        // Once a deletion is pending, the account label offers to cancel it.
        assertEquals(app.context.getString(R.string.cancel_account_del_req), back.binding.tvDeleteAccount.text.toString())
    }

    @Test
    fun wrongOtpShowsTheServersReasonAndSendsNoDeletion(): Unit = with(flow) {
        val verification = confirmDeletion(openAccount())
        flow.await { served("otp/user/generate") }
        // Any code other than the one the server issued is rejected here.
        verify(verification, "000000")
        await { verification.binding.tvOtpError.visibility == View.VISIBLE }
        assertEquals("The OTP is not correct.", verification.binding.tvOtpError.text.toString())
        // A failed verify must neither send the deletion nor set the pref.
        assertFalse(served("user/profile/delete/request") || app.prefs().getBoolean("DELETION_REQUEST"))
        assertEquals(R.id.accountVerificationFragment, childDestination())
    }

    @Test
    fun pendingDeletionIsCancelled(): Unit = with(flow) {
        val account = openAccount()
        // The deletion was asked for earlier; the account screen offers to cancel it.
        app.prefs().putBoolean("DELETION_REQUEST", true)
        account.binding.tvDeleteAccount.performClick()
        val cancel = waitForChild(R.id.cancelDeleteRequestFragment) as CancelDeleteRequestFragment
        cancel.binding.btnCancelRequest.performClick()
        waitForChild(R.id.accountFragment)
        // Cancelling also calls user/profile/delete/request; served only checks the path's ending.
        assertTrue(served("user/profile/delete/request"))
        assertFalse(app.prefs().getBoolean("DELETION_REQUEST"))
    }
}
