package app.subscription

import data.resource.ResultStatus
import data.resource.Resource
import com.zentatra.medace.api.subscription.plans.PlansResponse
import androidx.lifecycle.liveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import api.SubscriptionApi
import app.coroutines.CoroutineLiveData
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest
import flow.FlowBuilder
import studyplan.StudyPlanActions
import util.ApiUtils
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.subscriptionlist.SubscriptionPlanModel
import com.zentatra.medace.api.subscription.subscriptionlist.SubscriptionPlanResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each call builds a new LiveData around a new flow. Nothing is cached between calls.
 */
class SubscriptionRepository(val subscriptionApi: SubscriptionApi, val apiUtils: ApiUtils) {
    /**
     * The subscription endpoints, under the names the request handlers of the purchase, details
     * and free-trial screens use.
     */
    val api get() = subscriptionApi.subscriptionService
    val repo get() = subscriptionApi.subscriptionService
    val remoteSource get() = subscriptionApi.subscriptionService

    /**
     * The header source, under the name the purchase screen's handlers use.
     */
    val headerProvider get() = apiUtils

    /**
     * Headers are read when the method is called, not when the flow runs. The request lambda
     * captures that value.
     */
    fun fetchSubscriptions() = apiUtils.getJsonHeaders().let { headers ->
        CoroutineLiveData.asLiveData(FlowBuilder.asFlow { subscriptionApi.fetchSubscriptions(headers) }, StudyPlanActions.SubscriptionsMapper)
    }

    fun fetchProgram(program: String) = apiUtils.getJsonHeaders().let { headers ->
        CoroutineLiveData.asLiveData(FlowBuilder.asFlow { subscriptionApi.fetchProgram(headers, program) }, StudyPlanActions.ProgramMapper)
    }

    fun submitCallBackSupport(callBackSupportRequest: CallBackSupport) = apiUtils.getJsonHeaders().let { headers ->
        CoroutineLiveData.asLiveData(FlowBuilder.asFlow { subscriptionApi.submitCallBackSupport(headers, callBackSupportRequest) }, StudyPlanActions.CallBackSupportMapper)
    }

    /**
     * PrimaryMapper casts each emitted value to Resource, so the flow must emit Resource values.
     */
    fun verifyEntitlement(request: VerifyEntitlementRequest) = apiUtils.getJsonHeaders().let { headers ->
        CoroutineLiveData.asLiveData(FlowBuilder.asFlow { subscriptionApi.verifyEntitlement(headers, request) }, SelectorFunction.PrimaryMapper)
    }

    /**
     * The user's plans with their invoices (GET subs/list), as one Resource, each plan with the
     * label, purchase date and invoice file name its row shows. The page number is not sent: the
     * endpoint returns the whole list.
     */
    suspend fun fetchSubscription(@Suppress("UNUSED_PARAMETER") pageNo: Int?) = apiUtils.getJsonHeaders().let { headers ->
        network.FlowBuilder.toResource(
            try {
                subscriptionApi.subscriptionService.getSubscriptionList(headers)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                com.zentatra.medace.api.ApiResponse.create<Any?>(e)
            }
        ).also { result -> (result.data as? SubscriptionPlanResponse)?.data?.forEach { describe(it) } }
    }

    /** The row texts of a plan: its kind by length (days), the purchase day and the invoice's file name. */
    private fun describe(plan: SubscriptionPlanModel) {
        plan.plan = when {
            plan.paymentMethod == "TRIAL" -> R.string.subscription_trial_plan
            plan.duration >= 360 -> R.string.subscription_yearly_plan
            plan.duration >= 180 -> R.string.subscription_half_yearly_plan
            else -> R.string.subscription_monthly_plan
        }
        plan.purchasedDate = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(plan.purchasedAt * 1000))
        plan.fileName = "invoice-${plan.orderId}.pdf"
    }

    /**
     * The plans of a program (GET subscription/api/v1/plan/{program}) as Resource states, run while
     * observed; an empty program asks for nothing.
     */
    fun getHomeData(program: String): LiveData<Resource<PlansResponse>> =
        if (program.isEmpty()) {
            MutableLiveData()
        } else {
            liveData {
                emit(Resource(ResultStatus.LOADING, null))
                val headers = apiUtils.getJsonHeaders()
                @Suppress("UNCHECKED_CAST")
                emit(
                    network.FlowBuilder.toResource(
                        try {
                            subscriptionApi.subscriptionService.getPlanForProgram(headers, program)
                        } catch (e: kotlinx.coroutines.CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            com.zentatra.medace.api.ApiResponse.create<PlansResponse>(e)
                        }
                    ) as Resource<PlansResponse>
                )
            }
        }

    /** The plans of one package (by its id), as Resource states. */
    fun getPlan(packageId: String): LiveData<Resource<PlansResponse>> = getHomeData(packageId)

    /**
     * The user's plans (GET subs/get) as Resource states: what the purchase screen reads once a
     * payment was verified.
     */
    fun getProgram() = fetchSubscriptions()

    /** The students' feedback (GET subs/info/appFeedback) as Resource states, run while observed. */
    fun getStudentFeedback() = apiUtils.getJsonHeaders().let { headers ->
        CoroutineLiveData.asLiveData(FlowBuilder.asFlow { subscriptionApi.subscriptionService.requestStudentFeedback(headers) }, StudyPlanActions.SubscriptionsMapper)
    }

    /**
     * The programs offered (GET subscription/api/v1/subs/info/homepage) as Resource states, run
     * while observed.
     */
    fun getHomePage(): LiveData<Resource<Any?>> = liveData {
        emit(Resource(ResultStatus.LOADING, null))
        val headers = apiUtils.getJsonHeaders()
        emit(
            network.FlowBuilder.toResource(
                try {
                    subscriptionApi.subscriptionService.getHomeSubscriptions(headers)
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    com.zentatra.medace.api.ApiResponse.create<Any?>(e)
                }
            )
        )
    }

    /** The analytics id the purchase screens were opened with, once set. */
    var gtId: String? = null
        private set

    /** Remembers the analytics id of the purchase flow. */
    fun init(context: android.content.Context, gTid: String) {
        gtId = gTid
    }

    /** Asks the server to verify a store purchase (the server decides the entitlement). */
    fun verifyEntitlementRequest(request: VerifyEntitlementRequest) = verifyEntitlement(request)

    /** The user's plans (subs/get), the dashboard's "offerings" check. */
    fun getAccountOfferings() = fetchSubscriptions()

    /** The user's subscriptions (GET subs/get) as Resource states, for the subscriptions list. */
    fun subscription(): LiveData<*> = fetchSubscriptions()
}
