/*
 * Checks which page the policy screen loads when reached from the registration sheet's terms link
 * and from two policy entries of the account screen. It also checks that a row tap in the policy
 * list switches the page. The loaded address is read from the web view's Robolectric shadow, so no
 * page content is needed. The login side's policy screen is awaited with waitFor, the account
 * screen's with waitForChild.
 */
package com.zentatra.medace.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.login.LoginBottomSheetFragment
import com.zentatra.medace.ui.policy.PolicyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The policy pages, from the registration sheet's terms link and from the account screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class PolicyTest {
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

    /**
     * Returns the last URL handed to the policy's web view, or null if none has been loaded.
     */
    private fun loadedUrl(policy: PolicyFragment): String? = shadowOf(policy.webViewBinding.container).lastLoadedUrl

    @Test
    fun termsLinkOfRegistrationOpensTermsPage(): Unit = with(flow) {
        click(openLoginSheet(), R.id.tvLoginOrRegister)
        // Waits for the registration sheet and its view, since the terms text is read from that
        // sheet.
        flow.await { (topFragment() as? LoginBottomSheetFragment)?.args?.isRegistration == true && topFragment()?.view != null }
        val terms = topFragment()!!.find<TextView>(R.id.tvTermsAndCondition)
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single().onClick(terms)
        val policy = waitFor(R.id.policyFragment) as PolicyFragment
        assertEquals("https://www.learning-portal.example/terms-and-conditions/", loadedUrl(policy))
        // Back leads to the login screen, not to the terms page once more.
        activity.onBackPressedDispatcher.onBackPressed()
        // Runs the back press's pending work before waiting for the login screen.
        app.idle()
        waitFor(R.id.loginFragment)
        assertEquals(R.id.loginFragment, currentDestination())
    }

    @Test
    fun accountScreenOpensPrivacyPolicy(): Unit = with(flow) {
        val account = openAccount()
        account.binding.policiesSettings.privacyPolicyText.performClick()
        val policy = waitForChild(R.id.policyFragment) as PolicyFragment
        assertEquals("https://www.learning-portal.example/privacy-policy/", loadedUrl(policy))
        // The list beside the privacy page must hold two entries once loaded.
        flow.await { policy.listAdapter.itemCount == 2 }
    }

    @Test
    fun refundPolicyFromAccountLetsTheUserOpenAListedPolicy(): Unit = with(flow) {
        val account = openAccount()
        account.binding.policiesSettings.cancellationText.performClick()
        val policy = waitForChild(R.id.policyFragment) as PolicyFragment
        val list = policy.binding.recyclerView
        // childCount counts laid-out row views, so this waits until both rows exist as views that
        // can be clicked.
        flow.await { list.childCount == 2 }
        // The refund page is not in the list, so no row starts selected; a row tap opens its page.
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_policy_title)?.text == activity.getString(R.string.privacy_policy) }
            .performClick()
        app.idle()
        // The same fragment now shows the privacy page, so the tap changed the page in place.
        assertEquals("https://www.learning-portal.example/privacy-policy/", loadedUrl(policy))
    }
}
