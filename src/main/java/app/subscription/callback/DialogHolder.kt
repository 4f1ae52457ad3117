package app.subscription.callback

/**
 * The directions to the payment result screen (payment status, then the product id), under the
 * name the purchase callback uses.
 */
typealias DialogHolder = PaymentStatusArgs
