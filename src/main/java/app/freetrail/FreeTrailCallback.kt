/*
 * Receives the free-trial screen's network results and turns each into UI and profile updates,
 * with mode fixing the payload type. Mode 0 fills the college and year dropdowns and attaches
 * their listeners. Mode 1 records the chosen program and tracks an Adjust event when the result is
 * "success". Other modes derive trial and subscription details, push them into the user profile,
 * set trial flags and move to the dashboard. Every path first hands the response or error to
 * ErrorHandlingCallback.
 */
package app.freetrail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ArrayAdapter
import android.widget.Toast
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.subscription.free.trail.College
import com.zentatra.medace.api.subscription.free.trail.CollegesNYearsResponse
import com.zentatra.medace.api.subscription.free.trail.Year
import com.zentatra.medace.api.subscription.subscription.ActiveSubscriptionResponse
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementResponse
import com.zentatra.medace.constants.BuildEnvironment
import com.zentatra.medace.ui.MainActivity
import com.zentatra.medace.ui.subscription.freeTrail.StartFreeTrailFragment
import api.ErrorHandlingCallback
import app.learn.getBinding
import ui.clicklistener.DispatchClickListener
import app.nav.ProductType
import media.motionphoto.SubscriptionUtils
import filters.NavigationUtils
import androidx.navigation.ActionOnlyNavDirections as a_2
import app.login.ItemClickListener
import app.constants.SubscriptionStatus
import app.binding.StartFreeTrailBinding

// mode 0 handles colleges and years, mode 1 the entitlement check, every other mode the active subscriptions
class FreeTrailCallback(
    val fragment: StartFreeTrailFragment,
    val mode: Int
) : ErrorHandlingCallback<Any?>(null, fragment) {

    /**
     * Always delegates to the base handler first; modes 0 and 1 then call showError with the
     * server error and the throwable's message, which is null when no throwable was given.
     */
    override fun onError(
        serverError: ServerError?,
        any: Any?,
        i: Int?,
        throwable: Throwable?
    ) {
        when (mode) {
            0 -> {
                super.onError(serverError, any, i, throwable)
                fragment.showError(serverError, throwable?.message)
            }
            1 -> {
                super.onError(serverError, any, i, throwable)
                fragment.showError(serverError, throwable?.message)
            }
            else -> super.onError(serverError, any, i, throwable)
        }
    }

    override fun onSuccess(any: Any?) {
        when (mode) {
            0 -> {
                // A non-null payload of another type throws ClassCastException, so mode must match
                // the request this callback was given to; a null payload passes and fills neither
                // dropdown.
                val response = any as CollegesNYearsResponse?
                super.onSuccess(response)
                val colleges = response?.data?.colleges

                if (colleges != null) {
                    // The adapter shows bare names, and CollegeItemClickListener maps a chosen
                    // name back to its college rather than using its position.
                    val names = colleges.map { college: College -> college.name }
                    val adapter: ArrayAdapter<String?> = ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.item_drop_down,
                        R.id.tvTitle,
                        names
                    )

                    val binding = fragment.getBinding() as StartFreeTrailBinding
                    val collegeAutoComplete = binding.collegeDropdown
                    collegeAutoComplete.setAdapter(adapter)
                    collegeAutoComplete.setDropDownBackgroundDrawable(
                        ColorDrawable(Color.WHITE)
                    )

                    // The listener gets the full college list so a chosen name can be turned back
                    // into its id.
                    val collegeItemClickListener =
                        CollegeItemClickListener(colleges, fragment, collegeAutoComplete)

                    collegeAutoComplete.setOnItemClickListener(collegeItemClickListener)
                    // A plain tap on the field goes to DispatchClickListener, separately from item
                    // selection, which the listener above handles.
                    collegeAutoComplete.setOnClickListener(
                        DispatchClickListener(6, collegeAutoComplete, fragment)
                    )
                }

                val years = response?.data?.years
                if (years != null) {
                    val names = years.map { year: Year -> year.name }
                    val adapter: ArrayAdapter<String?> = ArrayAdapter(
                        fragment.requireContext(),
                        R.layout.item_drop_down,
                        R.id.tvTitle,
                        names
                    )
                    val binding = fragment.getBinding() as StartFreeTrailBinding
                    binding.yearDropdown.setAdapter(adapter)

                    val drawable = ColorDrawable(Color.WHITE)
                    binding.yearDropdown.setDropDownBackgroundDrawable(drawable)

                    binding.yearDropdown.setOnItemClickListener(
                        ItemClickListener(fragment, years, 1)
                    )
                }
            }
            1 -> {
                val response = any as VerifyEntitlementResponse?
                super.onSuccess(response)
                // Only the exact string "success" counts; any other result, or a null response,
                // shows the generic error toast instead.
                if (response?.result == "success") {
                    val viewModel = fragment.getSharedViewModel()
                    val program = fragment.args.program
                    // The program from the fragment's navigation args is saved before the change
                    // event is set, so the preference already holds it when productChangeEvent
                    // changes.
                    viewModel.getPreferences().putString("PRODUCT_CHOOSEN", program)
                    fragment.getSharedViewModel().productChangeEvent.value = ""
                    // the event token depends on the build environment
                    val token = when ("release") {
                        // The literal "release" is compared with each environment name in turn; if
                        // it equals none of them, the QA token is used.
                        BuildEnvironment.PROD.environment -> "ADJUST_EVENT_TOKEN_PROD"
                        BuildEnvironment.UAT.environment -> "ADJUST_EVENT_TOKEN_UAT"
                        BuildEnvironment.HMQA.environment -> "ADJUST_EVENT_TOKEN_QA"
                        else -> "ADJUST_EVENT_TOKEN_QA"
                    }
                    val event = AdjustEvent(token)
                    event.setCallbackId("trial_activations")
                    Adjust.trackEvent(event)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                // Same casting rule as mode 0; a null response or null subs makes all four lookups
                // null, so the profile is sent with empty lists and navigation still happens.
                val response = any as ActiveSubscriptionResponse?
                super.onSuccess(response)
                val bsTrial = response?.subs?.let {
                    SubscriptionUtils.findSubscription(it, ProductType.BS, SubscriptionStatus.SUBS_STATUS_TRIAL)
                }
                val bsActive = response?.subs?.let {
                    SubscriptionUtils.findSubscription(it, ProductType.BS, SubscriptionStatus.SUBS_STATUS_ACTIVE)
                }
                val tpActive = response?.subs?.let {
                    SubscriptionUtils.findSubscription(it, ProductType.TP, SubscriptionStatus.SUBS_STATUS_ACTIVE)
                }
                val tpTrial = response?.subs?.let {
                    SubscriptionUtils.findSubscription(it, ProductType.TP, SubscriptionStatus.SUBS_STATUS_TRIAL)
                }
                // A missing email becomes an empty string; college name and passing year likewise
                // fall back to empty strings when put into the profile below.
                val email = fragment.getSharedViewModel().getPreferences().getString("USER_EMAIL", "") ?: ""
                val collegeName = fragment.email
                val passingYear = fragment.passingYear
                // The lists are filled per product, but statuses do not line up with products by
                // index: BS trial plus BS active plus TP trial gives products [basic_sciences,
                // test_prep] and statuses [subscribed, trial], while BS active alone gives
                // products [] and statuses [subscribed].
                val products = ArrayList<String>()
                val activationDates = ArrayList<String>()
                val endDates = ArrayList<String>()
                val statuses = ArrayList<String>()
                // A trial adds its product with start and end dates; its status is trial only when
                // there is no active subscription of the same type, because the active check below
                // adds subscribed instead.
                if (bsTrial != null) {
                    products.add("basic_sciences")
                    activationDates.add(bsTrial.subsFrom.toString())
                    endDates.add(bsTrial.subsTo.toString())
                    if (bsActive == null) {
                        statuses.add("trial")
                    }
                }
                if (bsActive != null) {
                    statuses.add("subscribed")
                }
                if (tpTrial != null) {
                    products.add("test_prep")
                    activationDates.add(tpTrial.subsFrom.toString())
                    endDates.add(tpTrial.subsTo.toString())
                    if (tpActive == null) {
                        statuses.add("trial")
                    }
                }
                if (tpActive != null) {
                    statuses.add("subscribed")
                }
                // Identity carries the stored email, and product, status and date values go in as
                // lists rather than joined strings.
                val profile = HashMap<String, Any>()
                profile["Identity"] = email
                profile["learner_college_name"] = collegeName ?: ""
                profile["learner_mbbs_py"] = passingYear ?: ""
                profile["learner_product"] = products
                profile["user_status"] = statuses
                profile["trial_activation_date"] = activationDates
                profile["trial_end_date"] = endDates
                fragment.updateUserProfile(profile)

                // Trial lookups run again on the raw subs list; each trial found sets its
                // preference flag and logs trial_activation_successful with its product name.
                val subscriptions = response?.subs
                if (subscriptions != null) {
                    val bsTrialSub = SubscriptionUtils.findSubscription(
                        subscriptions, ProductType.BS, SubscriptionStatus.SUBS_STATUS_TRIAL
                    )
                    val tpTrialSub = SubscriptionUtils.findSubscription(
                        subscriptions, ProductType.TP, SubscriptionStatus.SUBS_STATUS_TRIAL
                    )
                    // When at least one trial exists, the host activity is cast to MainActivity
                    // and notified once, after the flags are written; a different host activity
                    // would throw ClassCastException.
                    if (bsTrialSub != null || tpTrialSub != null) {
                        if (bsTrialSub != null) {
                            fragment.getSharedViewModel().getPreferences().putBoolean("IS_BS_FREE_TRAIL_ACTIVE", true)
                            val params = HashMap<String, Any>()
                            params["selected_product"] = "basic_sciences"
                            fragment.logEvent("trial_activation_successful", params)
                        }
                        if (tpTrialSub != null) {
                            fragment.getSharedViewModel().getPreferences().putBoolean("IS_TP_FREE_TRAIL_ACTIVE", true)
                            val params = HashMap<String, Any>()
                            params["selected_product"] = "test_prep"
                            fragment.logEvent("trial_activation_successful", params)
                        }
                        (fragment.requireActivity() as MainActivity).onTrialActivated()
                    }
                }
                // Dashboard navigation happens whatever the subscriptions contain, after the
                // profile and flags have been updated.
                NavigationUtils.navigateSafely(fragment, a_2(R.id.action_to_open_dashboard))
            }
        }
    }
}
