/*
 * Carries a payment's buyer name, email and contact, plus an optional currency, amount, product,
 * description and key.
 */
package payment

data class PaymentRequestModel(
    val name: String,
    val currency: String?,
    val amount: Int?,
    val email: String,
    val contact: String,
    val productId: String?,
    val paymentDescription: String?,
    val apiKey: String?
)
