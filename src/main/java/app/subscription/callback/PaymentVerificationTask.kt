package app.subscription.callback

/**
 * The Razorpay-result verification step under the name BuySubscriptionObserver uses.
 */
typealias PaymentVerificationTask = VerifyOrderCoroutine
