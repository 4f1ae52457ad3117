/*
 * Handles taps on the get-started screen, with actionType choosing the action. Types 0 and 1 log
 * two analytics events each and then navigate to subscription details with a product-specific
 * title, number and code. Every other type logs a screen event and pushes the user's stored email,
 * name, phone and product code to the chat-support user profile. All work runs against the
 * fragment through with, so trackEvent, navigate, args and preferenceStore are the fragment's
 * members.
 */
package app.subscription3

import android.view.View
import api2.AppUtils
import com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionFragment
import filters.navigate

class SubscriptionClickListener(
    val fragment: GetStartedWithSubscriptionFragment,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            // actionType is fixed when the listener is created, so one instance always performs
            // the same branch regardless of which view was clicked.
            when (actionType) {
                0 -> {
                    val myParams = HashMap<String, Any?>()
                    myParams["selected_product"] = "test_prep"
                    // Both events are sent before navigation, so they are logged even if the
                    // navigation call fails.
                    trackEvent(
                        "select_product_card_tapped",
                        myParams
                    )
                    val myParams2 = HashMap<String, Any?>()
                    myParams2["source"] = "pre_landingpage"
                    trackEvent(
                        "select_neet_pg_tapped",
                        myParams2
                    )
                    // Opens subscription details for product code "TP", passing args.comeFrom
                    // through unchanged.
                    navigate(
                        GetStartedToSubscriptionDetailsAction(
                            testPrepTitle,
                            args.comeFrom,
                            2787,
                            "TP"
                        )
                    )
                }
                // Mirrors the test-prep branch with the basic-sciences title, the number 2786 and
                // code "BS"; args.comeFrom is again forwarded unchanged.
                1 -> {
                    val myParams = HashMap<String, Any?>()
                    myParams["selected_product"] = "basic_sciences"
                    trackEvent(
                        "select_product_card_tapped",
                        myParams
                    )
                    val myParams2 = HashMap<String, Any?>()
                    myParams2["source"] = "pre_landingpage"
                    trackEvent(
                        "select_basic_sciences_tapped",
                        myParams2
                    )
                    navigate(
                        GetStartedToSubscriptionDetailsAction(
                            basicSciencesTitle,
                            args.comeFrom,
                            2786,
                            "BS"
                        )
                    )
                }
                else -> {
                    logScreenEvent("pre_lp_contact_us_tapped")
                    // Each preference falls back to an empty string when the key is absent, and
                    // orEmpty also turns a stored null into an empty string.
                    AppUtils.updateFreshchatUser(
                        requireContext(),
                        preferenceStore().getString(
                            "USER_EMAIL",
                            ""
                        ).orEmpty(),
                        preferenceStore().getString(
                            "PROFILE_NAME",
                            ""
                        ).orEmpty(),
                        preferenceStore().getString(
                            "PHONE_NO",
                            ""
                        ).orEmpty(),
                        AppUtils.productCodeFor(
                            preferenceStore().getString("PRODUCT_CHOOSEN", "BS")
                                .orEmpty()
                        )
                    )
                }
            }
        }
    }

}
