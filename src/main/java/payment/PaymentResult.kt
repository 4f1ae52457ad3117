package payment

/**
 * Only paymentMethod is required; every other field defaults to null.
 */
data class PaymentResult(
    @JvmField val purchaseTime: Long? = null,
    @JvmField val purchaseToken: String? = null,
    @JvmField val paymentId: String? = null,
    @JvmField val orderId: String? = null,
    @JvmField val productId: String? = null,
    @JvmField val paymentMethod: String,
    @JvmField val statusCode: Int? = null,
    @JvmField val status: String? = null,
    @JvmField val message: String? = null
) {
    /**
     * The Google Play form: purchase time, token and order id of the Play purchase, and the
     * payment source (e.g. "GOOGLE") as the payment method.
     */
    constructor(
        googlePlaySyncTime: Long?,
        googlePlayToken: String?,
        googlePlayOrderId: String?,
        productId: String?,
        source: String
    ) : this(
        purchaseTime = googlePlaySyncTime,
        purchaseToken = googlePlayToken,
        orderId = googlePlayOrderId,
        productId = productId,
        paymentMethod = source
    )
}
