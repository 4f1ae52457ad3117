package com.zentatra.medace.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.account.accountverification.AccountVerificationFragment
import com.zentatra.medace.ui.MainActivity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild
import java.net.HttpURLConnection
import java.net.URL

/**
 * The device's push service: the test device has no Google Play services, so the FCM token
 * request gets a fixed token (the app then registers it with the backend).
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(FCM_TOKEN)

    companion object {
        const val FCM_TOKEN = "fcm-test-device"
    }
}

const val PHONE = "9876543210"

/** Login-flow steps shared by the tests of this package. */
class LoginFlow(val app: AppHarness) {
    lateinit var activity: MainActivity

    /** An onboarded user starts the app and gets the phone-entry sheet. */
    fun openLoginSheet(): Fragment {
        ShadowBuild.setTags("release-keys")
        app.prefs().putBoolean("IS_ONBOARDING_COMPLETED", true)
        activity = app.launch()
        app.idle(3_000)
        return waitFor(R.id.loginBottomSheetFragment)
    }

    /** Waits until [destination] is the current one and returns its fragment. */
    fun waitFor(destination: Int, timeout: Long = 10_000): Fragment {
        await(timeout) { app.nav(activity).currentDestination?.id == destination && topFragment()?.view != null }
        app.idle()
        return topFragment()!!
    }

    /** Waits like AppHarness.waitUntil; on time-out tells where the app stands. */
    fun await(timeout: Long = 10_000, stepMillis: Long = 100, condition: () -> Boolean) {
        try {
            app.waitUntil(timeout, stepMillis, condition)
        } catch (e: IllegalStateException) {
            throw AssertionError("not reached; " + state(), e)
        }
    }

    fun state(): String {
        val texts = ArrayList<String>()
        fun walk(v: View?) {
            if (v == null || v.visibility != View.VISIBLE) return
            if (v is android.widget.TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is com.google.android.material.textfield.TextInputLayout && v.error != null) texts.add("error=" + v.error)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(topFragment()?.view)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        if (dialog?.isShowing == true) walk(dialog.window?.decorView)
        return "destination=" + activity.resources.getResourceEntryName(currentDestination() ?: R.id.nav_main) +
            " fragments=" + activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
                .childFragmentManager.fragments.map { it.javaClass.simpleName } +
            " texts=" + texts + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() +
            " requests=" + app.server.requests()
    }

    fun currentDestination(): Int? = app.nav(activity).currentDestination?.id

    fun topFragment(): Fragment? {
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        return host.childFragmentManager.fragments.lastOrNull()
    }

    fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

    fun click(fragment: Fragment, id: Int) {
        fragment.find<View>(id).performClick()
        app.idle()
    }

    fun served(path: String): Boolean = app.server.requests().any { it.endsWith(path) }

    /** Phone entry through OTP request: the OTP sheet opens for [phone]. */
    fun requestOtp(phone: String = PHONE): Fragment {
        val sheet = openLoginSheet()
        sheet.find<android.widget.EditText>(R.id.phoneNumberEditText).setText(phone)
        click(sheet, R.id.btnLogin)
        return waitFor(R.id.otpBottomSheetFragment)
    }

    /** Types [otp] into the OTP sheet and taps verify. */
    fun enterOtp(otpSheet: Fragment, otp: String) {
        val otpView = otpSheet.find<com.zentatra.medace.ui.common.component.otpui.OtpTextView>(R.id.otp_view)
        otpView.otpField.setText(otp)
        app.idle()
        click(otpSheet, R.id.btnVerifyOtp)
    }

    /** Phone entry, OTP and verification: where the app goes after a correct OTP. */
    fun logIn(phone: String = PHONE): Int {
        val otpSheet = requestOtp(phone)
        enterOtp(otpSheet, app.server.otpFor(phone))
        await(20_000) {
            currentDestination() in setOf(R.id.parentDashboardFragment, R.id.getStartedWithSubscriptionFragment)
        }
        app.idle()
        return currentDestination()!!
    }
}

/** The dashboard's own navigation (its child graph), after login. */
fun LoginFlow.childHost(): NavHostFragment =
    topFragment()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment_child) as NavHostFragment

fun LoginFlow.childDestination(): Int? = childHost().navController.currentDestination?.id

/** Waits until the dashboard's graph shows [destination] and returns its fragment. */
fun LoginFlow.waitForChild(destination: Int): Fragment {
    await {
        childDestination() == destination && childHost().childFragmentManager.fragments.lastOrNull()?.view != null
    }
    app.idle()
    return childHost().childFragmentManager.fragments.last()
}

/** A test-prep subscriber logs in and opens the account tab of the bottom bar. */
fun LoginFlow.openAccount(): com.zentatra.medace.ui.account.AccountFragment {
    app.server.grantSubscription(PHONE, "TP", 2, 30)
    check(logIn() == R.id.parentDashboardFragment)
    waitForChild(childHost().navController.graph.startDestinationId)
    topFragment()!!.requireView()
        .findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!
        .selectedItemId = R.id.accountFragment
    return waitForChild(R.id.accountFragment) as com.zentatra.medace.ui.account.AccountFragment
}

/** Account screen: delete my account, confirmed; the verification screen opens (it asks for an OTP). */
fun LoginFlow.confirmDeletion(account: com.zentatra.medace.ui.account.AccountFragment): AccountVerificationFragment {
    account.binding.tvDeleteAccount.performClick()
    app.idle()
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.btn_yes)!!.performClick()
    return waitForChild(R.id.accountVerificationFragment) as AccountVerificationFragment
}

/** Types [otp] on the verification screen and taps verify. */
fun LoginFlow.verify(screen: AccountVerificationFragment, otp: String?) {
    screen.binding.otpInput.otpField.setText(otp)
    app.idle()
    screen.binding.btnVerifyOtp.performClick()
}

/** A JSON POST straight to the backend stand-in (another device of the same user). */
fun postJson(app: AppHarness, path: String, body: String): String {
    val c = URL(app.server.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(body.toByteArray()) }
    return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
}

/** The same user logs in on another device (it then holds a live session). */
fun logInOnAnotherDevice(app: AppHarness, phone: String = PHONE) {
    postJson(app, "med-orch/api/v1/otp/generate", """{"username":"$phone"}""")
    postJson(app, "med-orch/api/v1/otp/verify", """{"username":"$phone","otp":"${app.server.otpFor(phone)}"}""")
}
