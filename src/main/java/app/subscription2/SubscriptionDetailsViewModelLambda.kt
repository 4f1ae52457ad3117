/*
 * Wraps a subscription-details view model in one callable object whose behaviour is fixed by the
 * integer t at construction. With t of 0, invoke submits its argument as a support callback. With
 * 1 it ignores the argument and runs openEdexUseCase with false. Every other value passes the
 * argument as a string to loadSubscriptionState, which uses the same t to pick a LiveData source.
 */
package app.subscription2

import androidx.lifecycle.LiveData as u0_2
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsViewModel
import kotlin.jvm.internal.Lambda
import livedata.LiveDataUtils
import network.FlowBuilder
import studyplan.StudyPlanActions
import subscriptions.FetchSelectedSubscriptionCall
import subscriptions.FetchSubscriptionsCall

// Shared function object; [t] selects which of the view model's data sources is invoked.
class SubscriptionDetailsViewModelLambda(
    private val viewModel: SubscriptionDetailsViewModel,
    private val t: Int
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * For 3 and 4 the request is built here: JSON headers are fetched on each call, and the
     * network call is turned into a result flow and mapped to LiveData. Any t outside 2 to 4 falls
     * back to fetchSubscriptions and ignores query.
     */
    fun loadSubscriptionState(query: String?): u0_2<*> {
        val b = viewModel.subscriptionUseCase
        when(t){
            2 -> {
                // For 2 and 4, query must be non-null, because !! throws on a null string.
                return b.fetchProgram(query!!)
            }
            3 -> {
                val headers = b.apiUtils.getJsonHeaders()
                return LiveDataUtils.map(
                    FlowBuilder.resultFlow(FetchSubscriptionsCall(b.api, headers, null)),
                    StudyPlanActions.SUBSCRIPTIONS_RESULT
                )
            }
            4 -> {
                val selected = query!!
                val headers = b.apiUtils.getJsonHeaders()
                return LiveDataUtils.map(
                    FlowBuilder.resultFlow(FetchSelectedSubscriptionCall(b.api, headers, selected, null)),
                    StudyPlanActions.SELECTED_SUBSCRIPTION_RESULT
                )
            }
            else -> return b.fetchSubscriptions()
        }
    }

    override fun invoke(p: Any?): Any? {
        return when (t) {
            0 -> {
                // p is cast nullably and then forced by !!, so a null argument throws instead of
                // submitting nothing, and an argument of any other type fails the cast.
                val c = p as CallBackSupport?
                val b = viewModel.subscriptionUseCase
                b.submitCallBackSupport(c!!)
            }

            1 -> {
                viewModel.openEdexUseCase.execute(false)
            }

            2 -> {
                val query = p as String?
                loadSubscriptionState(query)
            }

            3 -> {
                val query = p as String?
                loadSubscriptionState(query)
            }

            4 -> {
                val query = p as String?
                loadSubscriptionState(query)
            }

            else -> {
                val query = p as String?
                loadSubscriptionState(query)
            }
        }

    }
}
