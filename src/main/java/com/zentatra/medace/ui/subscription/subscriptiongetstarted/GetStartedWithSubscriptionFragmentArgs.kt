/*
 * Holds the single required integer argument `comeFrom` and moves it into and out of a Bundle.
 */
package com.zentatra.medace.ui.subscription.subscriptiongetstarted

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of GetStartedWithSubscriptionFragment: the code of the screen the user came from.
 */
data class GetStartedWithSubscriptionFragmentArgs(val comeFrom: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putInt("comeFrom", comeFrom) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GetStartedWithSubscriptionFragmentArgs {
            // The class loader is set before the bundle's contents are read.
            bundle.classLoader = GetStartedWithSubscriptionFragmentArgs::class.java.classLoader
            // No default exists, so a bundle without the key fails at once.
            if (!bundle.containsKey("comeFrom")) {
                throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
            }
            return GetStartedWithSubscriptionFragmentArgs(bundle.getInt("comeFrom"))
        }
    }
}
