package media.motionphoto

/** The subscription look-ups under the name the free-trail callback imports. */
typealias SubscriptionUtils = subscription.SubscriptionUtils
