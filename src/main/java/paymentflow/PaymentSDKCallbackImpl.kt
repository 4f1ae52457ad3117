package paymentflow

/**
 * The Razorpay handler's name for the payment callback implementation, PaymentHandler.
 */
typealias PaymentSDKCallbackImpl = app.payment.PaymentHandler
