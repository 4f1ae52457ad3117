package events

import android.util.Log

/**
 * The CRM lead events of the purchase flow (a plan picked on the purchase screen, a purchase
 * verified). The build has no CRM SDK, so each event is written to the log with who it is about.
 */
object LeadSquaredEvents {
    private const val TAG = "LeadEvent"

    /** A plan was picked for purchase. */
    @JvmStatic
    fun K(
        planName: String?,
        subscriptionId: Long?,
        planPrice: Int,
        validityInDays: Int,
        comeFrom: String?,
        user: LeadSquaredEventWrapper
    ) {
        Log.i(
            TAG,
            "plan_selected plan=$planName id=$subscriptionId price=$planPrice validity=$validityInDays " +
                "from=$comeFrom user=${user.email}"
        )
    }

    /** A purchase was verified by the server. */
    @JvmStatic
    fun K(
        purchasedPlan: String?,
        purchaseTime: Any?,
        amount: Int,
        discount: Int,
        couponCode: String,
        user: Triple<String, String, String>
    ) {
        Log.i(
            TAG,
            "purchase plan=$purchasedPlan time=$purchaseTime amount=$amount discount=$discount " +
                "coupon=$couponCode user=${user.second}"
        )
    }
}
