package subscription

import app.constants.SubscriptionStatus
import app.nav.ProductType
import com.zentatra.medace.api.subscription.subscription.Sub
import media.motionphoto.MotionPhotoUtils

/**
 * Reads the user's plans as the server reports them (subs/get); nothing here grants access.
 */
object SubscriptionUtils {
    /**
     * The first plan of [product] in [status] with at least one day left, or null.
     */
    @JvmStatic
    fun findSubscription(subs: List<Sub>, product: ProductType, status: SubscriptionStatus): Sub? =
        MotionPhotoUtils.findActiveSubscription(subs, product, status)

    /**
     * Whether a plan of [product] has run out.
     */
    @JvmStatic
    fun hasExpiredSubscription(subs: List<Sub>, product: ProductType): Boolean =
        MotionPhotoUtils.hasExpiredTrial(subs, product)
}
