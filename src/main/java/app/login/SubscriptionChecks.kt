package app.login

import app.constants.SubscriptionStatus
import app.nav.ProductType
import com.zentatra.medace.api.subscription.subscription.Sub
import subscription.SubscriptionUtils

/**
 * The user's plan of [product] in [status] with days left, as the server reported it, or null.
 */
fun findActiveSubscription(subs: List<Sub>, product: ProductType, status: SubscriptionStatus): Sub? =
    SubscriptionUtils.findSubscription(subs, product, status)
