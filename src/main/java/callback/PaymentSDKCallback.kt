package callback

/**
 * What a payment provider (Play Billing or Razorpay) reports back to. PaymentHandler is the only
 * implementation; providers cast to it to reach its listener.
 */
interface PaymentSDKCallback
