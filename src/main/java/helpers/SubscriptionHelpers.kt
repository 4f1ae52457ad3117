package helpers

import app.constants.SubscriptionStatus
import app.nav.ProductType
import com.zentatra.medace.api.subscription.subscription.Sub
import subscription.SubscriptionUtils

/**
 * The plan of [product] in [status] with days left among these plans (the server's list), or null.
 */
fun List<*>.hasSubscription(product: ProductType, status: SubscriptionStatus): Sub? =
    SubscriptionUtils.findSubscription(filterIsInstance<Sub>(), product, status)
