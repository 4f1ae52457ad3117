package com.zentatra.medace.ui.subscription.buysubscription

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.subscription.callback.BuySubscriptionActionHandler
import events.LeadSquaredEventWrapper
import kotlin.jvm.internal.k_2
import app.brilerel.BrileRelUserEventUseCase
import livedata.mapNonNull
import payment.PaymentRequestModel
import payment.PaymentResult
import app.subscription.SubscriptionRepository

class BuySubscriptionViewModel(
    val subscriptionUseCase: SubscriptionRepository,
    val brileRelUC: BrileRelUserEventUseCase
) : BaseViewModel(0) {

    val cartItems: ArrayList<Any> = arrayListOf()

    var paymentConfig: PaymentResult? = null

    var orderId: String? = null

    var isAutoRenew = false

    var retryCount: Int = 0

    var isProcessing = false

    /**
     * Starts at 0, so an observer gets a value as soon as it subscribes.
     */
    val status = MutableLiveData<Int>(0)

    // Each handler picks its mapping from the index it is created with
    val planName = MutableLiveData<String>()
    val planNameSource = MutableLiveData<String>()
    /**
     * Fed from planNameSource, not planName, so values set on planName never reach this stream.
     */
    val planNameLive = planNameSource.mapNonNull(BuySubscriptionActionHandler(this, 0))

    val planPrice = MutableLiveData<String>()
    val planPriceLive = planPrice.mapNonNull(BuySubscriptionActionHandler(this, 5))

    val planDuration = MutableLiveData<String>()
    val planDurationLive = planDuration.mapNonNull(BuySubscriptionActionHandler(this, 1))


    val discount = MutableLiveData<String>()
    val discountLive = discount.mapNonNull(BuySubscriptionActionHandler(this, 4))

    val finalAmount = MutableLiveData<String>()
    val finalAmountLive = finalAmount.mapNonNull(BuySubscriptionActionHandler(this, 3))

    val paymentStatus = MutableLiveData<String>()
    val paymentStatusLive = paymentStatus.mapNonNull(BuySubscriptionActionHandler(this, 6))

    val couponMessage = MutableLiveData<String>()
    val couponMessageLive = couponMessage.mapNonNull(BuySubscriptionActionHandler(this, 2))


    /**
     * Missing profile keys give empty strings, never null. couponCode, subId, source and programId
     * pass through unchanged and may be null.
     */
    fun buildPaymentRequest(
        subId: Int?,
        couponCode: String?,
        orderId: String,
        source: String?,
        programId: String?
    ): PaymentRequestModel {
        val name = getPrefs().getString("PROFILE_NAME", "") ?: ""
        val email = getPrefs().getString("USER_EMAIL", "") ?: ""
        val phone = getPrefs().getString("PHONE_NO", "") ?: ""
        // The arguments are positional, so this order must match the order of the
        // PaymentRequestModel constructor.
        return PaymentRequestModel(
            name,
            couponCode,
            subId,
            email,
            phone,
            orderId,
            source,
            programId
        )
    }

    fun sendBrileRelEvent(
        planName: String?,
        subscriptionId: Long?,
        planPrice: Int,
        validityInDays: Int,
        comeFrom: String?
    ) {
        // If the profile is unset, the event carries empty name, email and phone.
        val name = getPrefs().getString("PROFILE_NAME", "") ?: ""
        val email = getPrefs().getString("USER_EMAIL", "") ?: ""
        val phone = getPrefs().getString("PHONE_NO", "") ?: ""
        val event = LeadSquaredEventWrapper(name, email, phone)
        k_2.K(
            planName,
            subscriptionId,
            planPrice,
            validityInDays,
            comeFrom,
            event
        )
    }

}
