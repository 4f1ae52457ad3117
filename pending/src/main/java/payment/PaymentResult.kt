package payment

/**
 * Only paymentMethod is required; every other field defaults to null.
 */
data class PaymentResult(
    val purchaseTime: Long? = null,
    val purchaseToken: String? = null,
    val paymentId: String? = null,
    val orderId: String? = null,
    val productId: String? = null,
    val paymentMethod: String,
    val statusCode: Int? = null,
    val status: String? = null,
    val message: String? = null
)
