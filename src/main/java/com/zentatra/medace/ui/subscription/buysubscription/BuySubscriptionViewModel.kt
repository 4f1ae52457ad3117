package com.zentatra.medace.ui.subscription.buysubscription

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.subscription.callback.BuySubscriptionActionHandler
import events.LeadSquaredEventWrapper
import events.LeadSquaredEvents as k_2
import app.brilerel.BrileRelUserEventUseCase
import livedata.mapNonNull
import livedata.once
import payment.PaymentRequestModel
import payment.PaymentResult
import app.subscription.SubscriptionRepository
import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponRequest
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest

class BuySubscriptionViewModel(
    val subscriptionUseCase: SubscriptionRepository,
    val brileRelUC: BrileRelUserEventUseCase
) : BaseViewModel(0) {

    val cartItems: ArrayList<String> = arrayListOf()

    @JvmField
    var paymentConfig: PaymentResult? = null

    var orderId: String? = null

    var isAutoRenew = false

    var retryCount: Int = 0

    var isProcessing = false

    /**
     * Starts at 0, so an observer gets a value as soon as it subscribes.
     */
    @JvmField
    val status = MutableLiveData<Int>(0)

    // Each handler picks its mapping from the index it is created with
    @JvmField
    val planName = MutableLiveData<String>()
    @JvmField
    val planNameSource = MutableLiveData<Any?>()
    /**
     * Fed from planNameSource, not planName, so values set on planName never reach this stream.
     */
    val planNameLive = planNameSource.mapNonNull(BuySubscriptionActionHandler(this, 0)).once()

    @JvmField
    val planPrice = MutableLiveData<Any?>()
    val planPriceLive = planPrice.mapNonNull(BuySubscriptionActionHandler(this, 5)).once()

    val planDuration = MutableLiveData<Any?>()
    val planDurationLive = planDuration.mapNonNull(BuySubscriptionActionHandler(this, 1))


    val discount = MutableLiveData<Any?>()
    val discountLive = discount.mapNonNull(BuySubscriptionActionHandler(this, 4)).once()

    val finalAmount = MutableLiveData<Any?>()
    val finalAmountLive = finalAmount.mapNonNull(BuySubscriptionActionHandler(this, 3)).once()

    @JvmField
    val paymentStatus = MutableLiveData<Any?>()
    val paymentStatusLive = paymentStatus.mapNonNull(BuySubscriptionActionHandler(this, 6)).once()

    val couponMessage = MutableLiveData<Any?>()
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

    /**
     * The Razorpay form: the checkout is built from the created order (amount in paise, currency,
     * order id, description, key).
     */
    @JvmName("buildRazorpayPaymentRequest")
    fun buildPaymentRequest(
        amount: Int?,
        currencyCode: String?,
        orderId: String?,
        description: String,
        keyId: String?
    ): PaymentRequestModel {
        val name = getPrefs().getString("PROFILE_NAME", "") ?: ""
        val email = getPrefs().getString("USER_EMAIL", "") ?: ""
        val phone = getPrefs().getString("PHONE_NO", "") ?: ""
        return PaymentRequestModel(name, currencyCode, amount, email, phone, orderId, description, keyId)
    }

    /** The CRM lead event of a verified purchase (order, time, amounts, coupon). */
    @JvmName("sendPurchaseLeadEvent")
    fun sendBrileRelEvent(
        orderId: String,
        purchaseTime: Long?,
        retryAmount: Int,
        amountPaid: Int,
        couponsUsed: String
    ) {
        val name = getPrefs().getString("PROFILE_NAME", "") ?: ""
        val email = getPrefs().getString("USER_EMAIL", "") ?: ""
        val phone = getPrefs().getString("PHONE_NO", "") ?: ""
        k_2.K(orderId, purchaseTime, retryAmount, amountPaid, couponsUsed, Triple(name, email, phone))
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

    /** The repositories under the names the request handler reads. */
    val subscriptionRepository: SubscriptionRepository
        get() = subscriptionUseCase
    val brileRelRepository: BrileRelUserEventUseCase
        get() = brileRelUC

    /** An order to create with the payment gateway (a RazorPayCreateOrderRequest). */
    val createOrderRequest: MutableLiveData<Any?>
        get() = finalAmount

    /** A CRM user event to send (a BrileRelUserEventRequest). */
    val userEventRequest: MutableLiveData<Any?>
        get() = planDuration

    /** The program whose plans to fetch when none were passed to the screen. */
    val selectedProgram: MutableLiveData<Any?>
        get() = discount

    /** The applied coupon's code. */
    val couponCode: MutableLiveData<String>
        get() = planName

    /** The price after the coupon, when one is applied. */
    val totalPrice = MutableLiveData<Int?>()

    /** The add-ons picked with the plan. */
    val selectedAddonIds: ArrayList<String> = arrayListOf()

    /** The last CRM event result and coupon result, for the screen's logs. */
    var lastEventResult: Any? = null
    var lastCouponResult: Any? = null

    /** Applies a coupon to the cart. */
    fun applyCoupon(request: ApplyCouponRequest) {
        planNameSource.value = request
    }

    /** Keeps the latest coupon result. */
    fun savePercent(result: Any) {
        lastCouponResult = result
    }

    /** Keeps the latest CRM event result. */
    fun brileRelUserEvent(result: Any) {
        lastEventResult = result
    }

    /**
     * Asks the server to verify a store purchase; the entitlement is decided by the server.
     */
    suspend fun verifyEntitlement(paymentResult: PaymentResult) {
        planPrice.value = VerifyEntitlementRequest(
            status.value,
            paymentResult.paymentMethod,
            paymentResult.purchaseToken ?: "",
            paymentResult.productId ?: orderId ?: "",
            couponCode.value
        )
    }
}
