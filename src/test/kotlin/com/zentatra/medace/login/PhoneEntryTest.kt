/*
 * Covers the login sheet before any OTP is checked: number validation, OTP request and resend, the
 * switch to registration, refusal of an unknown number, and the prompt for a number signed in on
 * another device. Each test starts from a fresh harness with one registered number and works
 * through the flow inside with(flow). Results are read from the views, the saved preferences and
 * the paths the server served. Sheets are looked up again after any step that replaces the top
 * fragment.
 */
package com.zentatra.medace.login

import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.login.LoginBottomSheetFragment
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
import org.robolectric.shadows.ShadowToast

/** Phone entry, OTP request and resend, registration, device logout on 1713. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class PhoneEntryTest {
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
    fun phoneNumberGetsOtpSheetAndResend(): Unit = with(flow) {
        val sheet = openLoginSheet()
        val phone = sheet.find<EditText>(R.id.phoneNumberEditText)
        // Short or empty numbers are refused: the button stays off, and an empty field sends nothing.
        phone.setText("98765")
        // Five digits keep the button disabled.
        assertFalse(sheet.find<TextView>(R.id.btnLogin).isEnabled)
        phone.setText("")
        click(sheet, R.id.btnLogin)
        // Nothing reaches the server for an empty field.
        assertFalse(served("otp/generate"))

        phone.setText(PHONE)
        assertTrue(sheet.find<TextView>(R.id.btnLogin).isEnabled)
        click(sheet, R.id.btnLogin)
        // A full number moves on to the OTP sheet, and that number is saved and shown in the
        // sheet's text.
        val otpSheet = waitFor(R.id.otpBottomSheetFragment)
        assertTrue(served("otp/generate"))
        assertEquals(PHONE, app.prefs().getString("PHONE_NO", ""))
        assertTrue(otpSheet.find<TextView>(R.id.tvEnterOtpSendTo).text.contains(PHONE))

        click(otpSheet, R.id.tvResendOtp)
        // Resend runs asynchronously, so its request is polled for.
        flow.await { served("otp/resend") }
    }

    @Test
    fun newNumberRegistersAndGetsOtp(): Unit = with(flow) {
        var sheet = openLoginSheet()
        click(sheet, R.id.tvLoginOrRegister)
        // Switching to registration shows a sheet with registration args. Waiting for its view as
        // well avoids reading fields before they exist.
        flow.await { (topFragment() as? LoginBottomSheetFragment)?.args?.isRegistration == true && topFragment()?.view != null }
        // The old reference still points at the login sheet, so the sheet is fetched again.
        sheet = topFragment()!!
        val state = sheet.find<AutoCompleteTextView>(R.id.stateEditText)
        // The state list fills asynchronously; picking before it has entries would select nothing.
        flow.await { state.adapter != null && state.adapter.count > 0 }
        // Calls the list's item listener with position 0, as a tap on the first state would.
        state.onItemClickListener.onItemClick(null, null, 0, 0)
        sheet.find<EditText>(R.id.nameEditText).setText("Ravi Kumar")
        sheet.find<EditText>(R.id.phoneNumberEditText).setText("9123456780")
        // The e-mail typed last must still let the form through.
        sheet.find<EditText>(R.id.emailEditText).setText("ravi@example.com")
        assertTrue(sheet.find<TextView>(R.id.btnLogin).isEnabled)
        click(sheet, R.id.btnLogin)
        waitFor(R.id.otpBottomSheetFragment)
        assertTrue(served("user/profile/registration"))
        // A non-null OTP shows the server issued one for the newly registered number.
        assertNotNull(app.server.otpFor("9123456780"))
    }

    @Test
    fun unregisteredNumberIsRefusedUnderTheField(): Unit = with(flow) {
        val sheet = openLoginSheet()
        // This number was never added in setUp, so the server has no such user.
        sheet.find<EditText>(R.id.phoneNumberEditText).setText("9000000009")
        click(sheet, R.id.btnLogin)
        val field = sheet.find<TextInputLayout>(R.id.phoneNumberInputLayout)
        // The error is set once the refused request returns, so it is polled for.
        await { field.error != null }
        assertEquals(app.context.getString(R.string.something_went_wrong), field.error.toString())
        assertEquals(R.id.loginBottomSheetFragment, currentDestination())
    }

    @Test
    fun numberLoggedInElsewhereIsLoggedOutThereOnConfirm(): Unit = with(flow) {
        // Opens a session for the same number elsewhere before this device asks for an OTP.
        logInOnAnotherDevice(app)
        val sheet = openLoginSheet()
        sheet.find<EditText>(R.id.phoneNumberEditText).setText(PHONE)
        click(sheet, R.id.btnLogin)
        flow.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // While the prompt shows, the sheet stays in place and no OTP sheet opens.
        assertEquals(R.id.loginBottomSheetFragment, currentDestination())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_yes)!!.performClick()
        // Both the device-logout request and its toast must have happened before the toast text is
        // checked.
        flow.await { served("user/device/logout") && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("You are logged out from the other device.", ShadowToast.getTextOfLatestToast())

        // The same sheet is still on top, so the earlier reference is reused for the second try.
        click(sheet, R.id.btnLogin)
        waitFor(R.id.otpBottomSheetFragment)
    }
}
