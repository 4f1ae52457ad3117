/*
 * Holds the buy-subscription screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle requires all five keys to be present, rejects a null title or selectedProgram, and
 * accepts a null plan. The selectedPackage, productId and planId properties all return the same
 * selectedPackageForSubscription value.
 */
package app.subscription.callback

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.api.subscription.plans.PlanList
import java.io.Serializable
import nav.NavArguments

data class BuySubscriptionFragmentArgs(
    val title: String,
    @JvmField val comeFrom: Int,
    val selectedPackageForSubscription: Int,
    val medAceSubscriptionPlan: PlanList?,
    val selectedProgram: String
) : NavArguments {
    /** The package being bought (2787 test prep, 2786 basic sciences). */
    val selectedPackage: Int
        get() = selectedPackageForSubscription

    /** The purchased product's id, as the payment-status screen takes it. */
    val productId: Int
        get() = selectedPackageForSubscription

    /**
     * Same value as selectedPackage and productId, exposed under the name planId.
     */
    val planId: Int
        get() = selectedPackageForSubscription

    /** The program code ("TP" or "BS"). */
    val program: String
        get() = selectedProgram


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuySubscriptionFragmentArgs {
            // The class loader is set before any read so the PlanList stored in the bundle can be
            // restored as its own class.
            bundle.setClassLoader(BuySubscriptionFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("comeFrom")) {
                throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
            }
            // The presence check above matters because getInt returns 0 for a missing key, which
            // would otherwise pass silently as a real value.
            val comeFrom = bundle.getInt("comeFrom")
            if (!bundle.containsKey("selectedPackageForSubscription")) {
                throw IllegalArgumentException("Required argument \"selectedPackageForSubscription\" is missing and does not have an android:defaultValue")
            }
            val selectedPackageForSubscription = bundle.getInt("selectedPackageForSubscription")
            if (!bundle.containsKey("medAceSubscriptionPlan")) {
                throw IllegalArgumentException("Required argument \"medAceSubscriptionPlan\" is missing and does not have an android:defaultValue")
            }
            // This tests the PlanList class, not the stored value, so it either always passes or
            // always throws; a null stored plan passes and is kept as null.
            if (!Parcelable::class.java.isAssignableFrom(PlanList::class.java) && !Serializable::class.java.isAssignableFrom(PlanList::class.java)) {
                throw UnsupportedOperationException(PlanList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The plan is read with the untyped get and cast, so a value of another class under
            // this key throws ClassCastException.
            val medAceSubscriptionPlan = bundle.get("medAceSubscriptionPlan") as PlanList?
            if (!bundle.containsKey("selectedProgram")) {
                throw IllegalArgumentException("Required argument \"selectedProgram\" is missing and does not have an android:defaultValue")
            }
            // A present but null program string is rejected, like a null title; an empty one is
            // accepted.
            val selectedProgram = bundle.getString("selectedProgram") ?: throw IllegalArgumentException("Argument \"selectedProgram\" is marked as non-null but was passed a null value.")
            return BuySubscriptionFragmentArgs(title, comeFrom, selectedPackageForSubscription, medAceSubscriptionPlan, selectedProgram)
        }
    }
}
