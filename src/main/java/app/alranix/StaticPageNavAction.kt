package app.alranix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

/**
 * From the basic-science home to the subscription start screen, when the user has no usable
 * basic-science plan.
 */
class StaticPageNavAction : NavDirections {
    val comeFrom: Int = 2785
    override val actionId: Int = R.id.action_basicScienceDashboardFragment_to_getStartedWithSubscriptionFragment
    override val arguments: Bundle
        get() = Bundle().apply { putInt("comeFrom", comeFrom) }

    override fun equals(other: Any?): Boolean = other is StaticPageNavAction && other.comeFrom == comeFrom
    override fun hashCode(): Int = comeFrom
    override fun toString(): String = "StaticPageNavAction(comeFrom=$comeFrom)"
}
