/*
 * Exercises the app's network layer directly rather than through screens. LiveData from the login
 * ViewModel, or from repositories taken off the Dagger component, is observed through Results and
 * result until a finished Resource arrives. Tests log in through the ViewModel or through logIn.
 * They then change the server's state (expired tokens, an advanced clock, a granted subscription)
 * and check both the Resource and how often each request was served.
 */
package com.zentatra.medace.network

import androidx.lifecycle.ViewModelProvider
import com.zentatra.medace.api.login.GenerateOtpRequest
import com.zentatra.medace.api.login.LoginResponse
import com.zentatra.medace.api.login.VerifyOtpRequest
import com.zentatra.medace.api.profile.ProfileResponse
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.login.LoginViewModel
import com.zentatra.medace.ui.topic.getSubtopicDetails
import data.resource.ResultStatus.ERROR
import data.resource.ResultStatus.SUCCESS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The rules every job rests on, through the app's own network layer (the OkHttp client and Retrofit
 * services of its Dagger component) against the backend stand-in: OTP check, token refresh, calls
 * without a token, entitlement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NetworkRulesTest {
    private lateinit var app: AppHarness
    /**
     * A number of its own, registered with the server in setUp.
     */
    private val phone = "9876500001"

    @Before
    fun setUp() {
        app = AppHarness()
        app.server.addUser(phone, "Asha Rao", "asha@example.in")
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Counts only requests whose recorded text equals the argument exactly, such as "POST
     * oauth2/login".
     */
    private fun count(request: String) = app.server.requests().count { it == request }

    @Test
    fun wrongOtpIsRefusedAndTheRightOneLogsIn() {
        val activity = app.launch()
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        // The observer is attached before the request value is set, so the result cannot arrive
        // unseen. The generate-OTP outcome is read from profileState.
        val sent = Results(app, viewModel.profileState).after {
            viewModel.generateOtpState.value = GenerateOtpRequest(phone)
        }
        assertEquals(SUCCESS, sent.status)
        val otp = app.server.otpFor(phone)!!
        // One Results object serves both attempts. after moves its index past the refused result,
        // so the second call returns only the newer one.
        val verified = Results(app, viewModel.stateListState)
        val refused = verified.after {
            // Adds one to the real OTP modulo a million and pads to six digits, so the code always
            // differs. For example, 123456 becomes 123457, and 999999 becomes 000000.
            viewModel.verifyOtpState.value = VerifyOtpRequest(phone, "%06d".format((otp.toInt() + 1) % 1_000_000))
        }
        assertEquals(ERROR, refused.status)
        assertEquals(400, refused.code)
        // The server's error body is passed through in the message, which is also printed if the
        // check fails.
        assertTrue(refused.message!!, refused.message!!.contains("\"code\":1703"))
        val accepted = verified.after { viewModel.verifyOtpState.value = VerifyOtpRequest(phone, otp) }
        assertEquals(SUCCESS, accepted.status)
        val login = accepted.data as LoginResponse
        assertTrue(login.token.isNotEmpty() && login.refreshToken.isNotEmpty() && login.expiresIn > 0)
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRepeated() {
        // Stores a valid token pair, which the expiry below then invalidates.
        val first = app.logIn(phone)
        app.server.expireAccessTokens()
        val profiles = app.component().subjectLiveData.get()

        // Three calls fail together: one refresh serves them all, and each is repeated.
        val profiles3 = List(3) { Results(app, profiles.subjects()) }.map { it.after {} }
        assertEquals(List(3) { SUCCESS }, profiles3.map { it.status })
        assertEquals("Asha Rao", (profiles3[0].data as ProfileResponse).name)
        // A single refresh served all three failing calls.
        assertEquals(1, app.server.refreshCount())
        assertNotEquals(first.token, app.prefs().getString("ACCESS_TOKEN", ""))
        // The LMS session is renewed with the new token; its cookie is kept for the web pages.
        assertEquals(1, count("POST oauth2/login"))
        assertTrue(app.prefs().getString("SESSION", "")!!.contains("sessionid"))

        // The renewed token serves the next call without another refresh.
        assertEquals(SUCCESS, app.result(profiles.subjects()).status)
        assertEquals(1, app.server.refreshCount())

        // Once the refresh token has ended too, one refresh is tried and the 401 stands.
        app.server.advanceClock(31L * 24 * 3600)
        val ended = app.result(profiles.subjects())
        assertEquals(ERROR, ended.status)
        assertEquals(401, ended.code)
        // Two refresh requests in total: the earlier one and this failed attempt.
        assertEquals(2, count("POST oauth2/access_token"))
    }

    @Test
    fun callWithoutTokenIsRefused() {
        // No login has happened, so the call goes out without a token.
        val profile = app.result(app.component().subjectLiveData.get().subjects())
        assertEquals(ERROR, profile.status)
        assertEquals(401, profile.code)
        assertTrue(profile.message!!, profile.message!!.contains("\"code\":1003"))
        // Without a token there is nothing to refresh, so no refresh is attempted.
        assertEquals(0, count("POST oauth2/access_token"))
    }

    @Test
    fun entitlementComesOnlyFromTheServer() {
        app.logIn(phone)
        val subscriptions = app.component().subscriptionRepository.get()
        val topics = app.component().repoLiveDataLoader.get()

        val none = app.result(subscriptions.fetchSubscriptions())
        assertEquals(SUCCESS, none.status)
        assertTrue((none.data as ActiveSubscriptionResponse).subs!!.isEmpty())
        // A purchase claim sent by the app alone is refused while the server records no
        // subscription.
        val claim = app.result(
            subscriptions.verifyEntitlement(VerifyEntitlementRequest(49900, "google", "token-1", "bs_pro_monthly", "BS"))
        )
        assertEquals(ERROR, claim.status)
        assertEquals(402, claim.code)
        // The subtopic stays closed without a server-side subscription.
        assertEquals(403, app.result(topics.getSubtopicDetails("t-elbow")).code)

        // Only after the server grants BS do the subscription list and the subtopic result change.
        app.server.grantSubscription(phone, "BS", 2, 30)
        val granted = (app.result(subscriptions.fetchSubscriptions()).data as ActiveSubscriptionResponse).subs!!
        assertEquals(listOf("BS"), granted.map { it.prodCode })
        assertEquals(SUCCESS, app.result(topics.getSubtopicDetails("t-elbow")).status)
    }
}
