/*
 * Holds the dashboard's subscription requests as LiveData and reads the chosen product from
 * preferences. Posting to verifyRequest or offeringRequest makes the matching switchMap call
 * SubscriptionRepository while the result has an observer.
 */
package com.zentatra.medace.ui.parentdashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest
import app.nav.ProductType
import payment.PaymentResult
import app.subscription.SubscriptionRepository

class ParentDashboardViewModel(val subscriptionUseCase: SubscriptionRepository) :
    BaseViewModel() {

    val verifyRequest = MutableLiveData<VerifyEntitlementRequest>()
    /**
     * Each new request swaps in a fresh repository LiveData, and the previous one stops being
     * followed.
     */
    val verifyResult = verifyRequest.switchMap { request ->
        subscriptionUseCase.verifyEntitlementRequest(request)
    }


    val offeringRequest = MutableLiveData<Any>()

    /**
     * The posted value is ignored; any post, even a repeated one, fetches offerings again.
     */
    val offeringResult = offeringRequest.switchMap {
        subscriptionUseCase.getAccountOfferings()
    }

    var subscriptionState: PaymentResult? = null

    /** The stored preferences. */
    fun prefs(): api2.PreferenceStore = getPrefs()

    fun getSelectedProduct(): ProductType {
        // Example: a stored "bs" matches BS ignoring case, while "xyz" falls back to TP.
        val productName = prefs().readString("PRODUCT_CHOOSEN", "TP")
        // Unknown stored names fall back to TP
        val product = productName?.let { name ->
            ProductType.values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ProductType.TP
        }
        return product!!
    }

}
