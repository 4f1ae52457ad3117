package com.zentatra.medace.ui.subscription.subscriptionDetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.subscription2.SubscriptionDetailsViewModelLambda
import androidx.lifecycle.switchMap
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.subscription.plans.PlanList
import livedata.switchMapOnce
import app.subscription.SubscriptionRepository
import usecase.ShortcutUseCase

/**
 * Each *Input LiveData drives its own load through switchMapOnce.
 */
class SubscriptionDetailsViewModel(
    context: Context,
    val subscriptionUC: SubscriptionRepository,
    val openEdexUC: ShortcutUseCase
) : BaseViewModel() {
    /** The use cases under the names the request lambda reads. */
    val subscriptionUseCase: SubscriptionRepository
        get() = subscriptionUC
    val openEdexUseCase: ShortcutUseCase
        get() = openEdexUC

    val programInput = MutableLiveData<String>()

    val plansState = programInput.switchMapOnce {
        subscriptionUC.getHomeData(it)
    }

    /** The loaded plans, under the name the details callback reads. */
    val plansLiveData get() = plansState

    val addonInput = MutableLiveData<String>()

    /**
     * Copy of the loaded plan list whose plans hold only the plan at [index].
     */
    fun filterPlansByIndex(index: Int) =
        plansState.value?.value?.data?.list?.plans?.filterIndexed { indice, _ ->
            indice == index
        }.let {
            // Addons and coupons are carried over unchanged. Only plans is narrowed.
            val resp = plansState.value?.value?.data?.list
            // .let runs even when plans is null, so a PlanList is always returned. For example,
            // plans [A, B, C] with index 1 gives [B], and an out-of-range index gives [].
            PlanList(resp?.addons, resp?.coupons, resp?.plans).apply {
                plans = it
            }
        }

    /** The user's plans (subs/get): whether this program's free trial is offered. */
    val addonState = addonInput.switchMapOnce {
        SubscriptionDetailsViewModelLambda(this, 5)(it) as LiveData<*>
    }

    val mentorInput = MutableLiveData<String>()

    val mentorState = mentorInput.switchMapOnce {
        subscriptionUC.getHomeData(it)
    }

    val featureInput = MutableLiveData<String>()

    val featureState = featureInput.switchMapOnce {
        subscriptionUC.getHomeData(it)
    }

    val faqInput = MutableLiveData<String>()

    /** The program's page (subs/info/?productCode=): banners, description, highlights and FAQs. */
    val faqState = faqInput.switchMapOnce {
        SubscriptionDetailsViewModelLambda(this, 4)(it) as LiveData<*>
    }

    val productCodeInput = MutableLiveData<String>()

    /** The students' feedback (subs/info/appFeedback). */
    val productCodeState = productCodeInput.switchMapOnce {
        subscriptionUC.getStudentFeedback()
    }

    /** A support call-back the user asked for; each value is sent while callBackResult is observed. */
    val callBackRequest = MutableLiveData<CallBackSupport>()
    val callbackRequest: MutableLiveData<CallBackSupport>
        get() = callBackRequest
    val callBackResult = callBackRequest.switchMap { subscriptionUC.submitCallBackSupport(it) }
}
