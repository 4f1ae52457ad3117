/*
 * Turns the results of the OTP sheet's server calls into screen, preference and navigation
 * updates, with kind telling the calls apart. Each branch first hands data to the
 * ErrorHandlingCallback base, cast to the type that call returns, and then acts on the fragment or
 * its view model. The branches depend on each other through the fragment: kind 0 stores the
 * profile that kind 1 later reads, and the default branch saves the login tokens. Work that must
 * outlive the sheet runs in the activity's lifecycleScope, and the rest runs in the view model's
 * scope.
 */
package app.login

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.login.LoginResponse
import com.zentatra.medace.api.profile.ProfileResponse
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.constants.BuildEnvironment
import com.zentatra.medace.ui.MainActivity
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.login.OtpBottomSheetFragment
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.ErrorHandlingCallback
import app.nav.ProductType
import app.constants.SubscriptionStatus
import app.navigation.NavDirectionAction

/**
 * Handles the results of the OTP screen's requests; [kind] selects which request is handled.
 */
class OtpResponseHandler(fragment: OtpBottomSheetFragment, kind: Int) : ErrorHandlingCallback<Any?>(null, fragment) {
    /**
     * Kept so each branch can reach the sheet's binding, view model and navigation args.
     */
    val fragment: OtpBottomSheetFragment
    val kind: Int

    init {
        this.fragment = fragment
        this.kind = kind
    }

    /**
     * Every branch calls the base onError first; kinds 1, 4 and 5 do nothing beyond that.
     */
    override fun onError(error: ServerError?, data: Any?, code: Int?, t: Throwable?) {
        // Used when the server gives no description (kind 3) or no known error code (default
        // branch).
        val defaultMessage = R.string.something_went_wrong

        when (kind) {
            0 -> {
                // The casts only check the type: data of another type throws ClassCastException
                // here, before the fragment is touched.
                super.onError(error, data as ProfileResponse?, code, t)
                fragment.showError(error, if (t != null) t.message else null)
            }
            1 -> super.onError(error, data, code, t)
            2 -> {
                super.onError(error, data, code, t)
                fragment.showError(error, if (t != null) t.message else null)
            }
            3 -> {
                super.onError(error, data, code, t)
                fragment.binding.tvOtpError.setText(
                    error?.errorDescription
                        ?: fragment.requireContext().resources.getString(defaultMessage)
                )
                fragment.binding.tvOtpError.show()
            }
            // Only List is checked at runtime, not the TpUser element type, so wrong elements
            // would fail later, where they are read.
            4 -> super.onError(error, data as List<TpUser>?, code, t)
            5 -> super.onError(error, data as ActiveSubscriptionResponse?, code, t)
            else -> {
                super.onError(error, data as LoginResponse?, code, t)
                // A null error falls back to code 1; if fromCode knows no exception for the code,
                // the generic message is shown instead.
                val authenticationError = AuthenticationException.fromCode(error?.code ?: 1)

                fragment.binding.tvOtpError.setText(
                    fragment.getString(
                        authenticationError?.stringRes ?: defaultMessage
                    )
                )
                // Clears the entered digits so that a rejected code has to be typed again.
                fragment.binding.otpView.clear()
                fragment.binding.tvOtpError.show()
            }
        }
    }

    /**
     * Like onError, every branch passes data to the base first, and only then changes the fragment
     * or view model.
     */
    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                super.onSuccess(data as ProfileResponse?)
                // With null data nothing is stored, so a later kind 1 success finds
                // profileResponse null and saves nothing.
                data?.let {
                    fragment.profileResponse = it
                    fragment.viewModel.apply {
                        // The context is read before launching so the coroutine does not reach
                        // back into the fragment.
                        val context = fragment.requireContext()
                        viewModelScope.launch {
                            registerFcmToken(context)
                        }
                    }
                }
            }
            1 -> {
                super.onSuccess(data)

                // Depends on kind 0 having stored the profile first; without it, this success has
                // no effect.
                if(fragment.profileResponse!=null) {
                    fragment.viewModel.apply {
                        val name = fragment.profileResponse!!.name ?: ""
                        val email = fragment.profileResponse!!.email ?: ""
                        // A missing id becomes 0, which is written to USER_ID as an empty string;
                        // id 42 is written as "42".
                        val uid = fragment.profileResponse!!.id ?: 0

                        prefs.putString("PROFILE_NAME", name)
                        prefs.putString("PRODUCT_CHOOSEN", "TP")
                        prefs.putString("USER_EMAIL", email)
                        prefs.putString(
                            "USER_ID",
                            if (uid == 0) "" else uid.toString()
                        )
                        prefs.putBoolean("IS_LOGGED_USER", true)

                        // The same profile values, plus the phone number saved in the view model,
                        // are sent to the activity's analytics as the user profile; nothing is
                        // sent if analytics is null.
                        val map = HashMap<String, Any>()
                        map["Name"] = fragment.profileResponse!!.name ?: ""
                        map["Email"] = fragment.profileResponse!!.email ?: ""
                        map["Identity"] = fragment.profileResponse!!.id ?: ""
                        map["Phone"] = fragment.viewModel.savedPhoneNumber
                        (fragment.requireActivity() as MainActivity).analytics?.setUserProfile(map)

                        // Resets the view model's errorSource to an empty string once the profile
                        // is saved.
                        fragment.viewModel.errorSource.value = ""
                    }
                }
            }
            2 -> {
                super.onSuccess(data)
                fragment.startCountdown()
            }
            3 -> {
                super.onSuccess(data)

                val loginViewModel = fragment.viewModel
                // clearPhoneState runs in the view model's scope, so it is cancelled if the view
                // model is cleared first.
                loginViewModel.viewModelScope.launch { clearPhoneState(loginViewModel) }
            }
            4 -> {
                super.onSuccess(data as List<TpUser>?)
                data?.let {
                    val loginViewModel = fragment.viewModel
                    // This runs on IO because it performs DAO writes, in the activity's scope: the
                    // sheet (and its view model) closes once the login is through, which must not cut
                    // the replace short. A null list skips the replace entirely, so the stored users are kept.
                    fragment.requireActivity().lifecycleScope.launch(Dispatchers.IO) { replaceTpUsers(loginViewModel, it) }
                }
            }
            5 -> {
                super.onSuccess(data as ActiveSubscriptionResponse?)

                // A null response or a null subs list goes straight to the get-started navigation
                // at the end of this branch.
                val subscriptions = data?.subs

                if(subscriptions!=null) {
                    // Any non-null result from findActiveSubscription counts as a match; these two
                    // checks look only for trial subscriptions.
                    val hasActiveBSSubscription = findActiveSubscription(
                        subscriptions,
                        ProductType.BS,
                        SubscriptionStatus.SUBS_STATUS_TRIAL
                    )
                    val hasActiveTPSubscription = findActiveSubscription(
                        subscriptions,
                        ProductType.TP,
                        SubscriptionStatus.SUBS_STATUS_TRIAL
                    )

                    // A trial sets its product's flag in prefs and opens the dashboard from the
                    // activity; this block does not return, so the product checks below still run
                    // and navigate too.
                    if (hasActiveBSSubscription != null || hasActiveTPSubscription != null) {
                        if (hasActiveBSSubscription != null) {
                            fragment.viewModel.apply {
                                prefs.putBoolean("IS_BS_FREE_TRAIL_ACTIVE", true)
                            }

                        }

                        if (hasActiveTPSubscription != null) {
                            fragment.viewModel.apply {
                                prefs.putBoolean("IS_TP_FREE_TRAIL_ACTIVE", true)
                            }
                        }

                        val activity = fragment.requireActivity() as MainActivity
                        activity.openDashboard()
                    }

                    // TP is checked before BS, so when both products are active or in trial, TP is
                    // saved as the product choice. Example: a lone BS trial sets
                    // IS_BS_FREE_TRAIL_ACTIVE and opens the dashboard above, then fails both TP
                    // checks, saves BS and navigates to the dashboard.
                    val hasTestPrepActiveSubscription = findActiveSubscription(
                        subscriptions,
                        ProductType.TP,
                        SubscriptionStatus.SUBS_STATUS_ACTIVE
                    )
                    val hasTestPrepTrailSubscription = findActiveSubscription(
                        subscriptions,
                        ProductType.TP,
                        SubscriptionStatus.SUBS_STATUS_TRIAL
                    )

                    if (hasTestPrepActiveSubscription != null || hasTestPrepTrailSubscription != null) {
                        fragment.viewModel.apply {
                            saveProductChoice(ProductType.TP)
                        }

                        navigate(
                            fragment,
                            NavDirectionAction(R.id.action_otp_verification_to_dashboard)
                        )
                    } else {
                        val hasBomedicActiveSubscription = findActiveSubscription(
                            subscriptions,
                            ProductType.BS,
                            SubscriptionStatus.SUBS_STATUS_ACTIVE
                        )
                        val hasBomedicTrailSubscription = findActiveSubscription(
                            subscriptions,
                            ProductType.BS,
                            SubscriptionStatus.SUBS_STATUS_TRIAL
                        )

                        if (hasBomedicActiveSubscription != null || hasBomedicTrailSubscription != null) {
                            fragment.viewModel.apply {
                                saveProductChoice(ProductType.BS)
                            }
                            navigate(
                                fragment,
                                NavDirectionAction(R.id.action_otp_verification_to_dashboard)
                            )

                        } else {
                            // Neither product has an active or trial subscription, so navigation
                            // goes to GetStartedWithSubscriptionAction.
                            navigate(
                                fragment,
                                GetStartedWithSubscriptionAction()
                            )
                        }

                    }
                }else{
                    navigate(
                        fragment,
                        GetStartedWithSubscriptionAction()
                    )
                }
            }
            else -> {
                super.onSuccess(data as LoginResponse?)
                // A null LoginResponse skips the cleanup, the token storage and the registration
                // event alike.
                data?.let {
                    val loginViewModel = fragment.viewModel
                    // The phone number and offline-video helper are captured before launching, so
                    // the coroutine does not read the fragment later. It runs in the activity's scope:
                    // the sheet closes once the login is through, which must not cut the cleanup short.
                    val phoneNumber = fragment.viewModel.savedPhoneNumber
                    val offlineSupportVideos = OfflineSupportVideos(fragment.lifecycle, fragment.requireContext())
                    fragment.requireActivity().lifecycleScope.launch {
                        deleteUnknownUsersVideos(loginViewModel, phoneNumber, offlineSupportVideos)
                    }

                    fragment.viewModel.apply {
                        // Tokens are written synchronously, before the clearing coroutines below
                        // are started.
                        prefs.putString("ACCESS_TOKEN", it.token)
                        prefs.putString("REFRESH_TOKEN", it.refreshToken)

                        val loginViewModel = fragment.viewModel
                        // clearTokenState and clearUserState run as separate coroutines in the
                        // view model's scope, with no order fixed between them.
                        loginViewModel.viewModelScope.launch { clearTokenState(loginViewModel) }

                        val loginViewModeln = fragment.viewModel

                        loginViewModeln.viewModelScope.launch { clearUserState(loginViewModeln) }

                        val registration = fragment.navArgs.authenticationModel?.isRegistration

                        // Only an explicit true counts; a missing authenticationModel or a null
                        // flag sends no registration event.
                        if(registration!=null && registration)
                        {
                            // Uses the first of PROD, UAT and HMQA whose environment equals
                            // "release"; when none does, the HMQA token name is used as well.
                            val eventToken = (if (BuildEnvironment.PROD.environment == "release") "ADJUST_EVENT_TOKEN_PROD" else if (BuildEnvironment.UAT.environment == "release") "ADJUST_EVENT_TOKEN_UAT" else if (BuildEnvironment.HMQA.environment == "release") "ADJUST_EVENT_TOKEN_HMQA" else "ADJUST_EVENT_TOKEN_HMQA")

                            val adjustEvent = AdjustEvent(eventToken)
                            adjustEvent.setCallbackId("registration")
                            Adjust.trackEvent(adjustEvent)
                        }
                    }
                }
            }
        }
    }
}
