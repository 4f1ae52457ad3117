/*
 * Runs one of the dashboard view model's subscription use case calls and returns its result. Code
 * 0 fetches subscriptions; any other code casts the argument to a VerifyEntitlementRequest and
 * verifies the entitlement.
 */
package parentdashboard.callbacks

import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest
import com.zentatra.medace.ui.parentdashboard.ParentDashboardViewModel

class ParentDashboardViewModelLambda(
    private val viewModel: ParentDashboardViewModel,
    private val code: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when {

            code != 0 -> viewModel.subscriptionUseCase.verifyEntitlement(p1 as VerifyEntitlementRequest)

            else -> viewModel.subscriptionUseCase.fetchSubscriptions()
        }
    }
}
