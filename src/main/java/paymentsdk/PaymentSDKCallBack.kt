package paymentsdk

/**
 * The Razorpay handler's name for the payment callback; the same type the billing controller takes.
 */
typealias PaymentSDKCallBack = callback.PaymentSDKCallback
