package com.zentatra.medace.ui.subscription.subscriptionDetails

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.subscription.plans.PlanList
import livedata.switchMapOnce
import app.subscription.SubscriptionRepository
import usecase.ShortcutUseCase

/**
 * Each *Input LiveData drives its own getHomeData load through switchMapOnce.
 */
class SubscriptionDetailsViewModel(
    context: Context,
    val subscriptionUC: SubscriptionRepository,
    val openEdexUC: ShortcutUseCase
) : BaseViewModel() {
    val programInput = MutableLiveData<String>()

    val plansState = programInput.switchMapOnce {
        subscriptionUC.getHomeData(it)
    }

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

    val addonState = addonInput.switchMapOnce {
        subscriptionUC.getHomeData(it)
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

    val faqState = faqInput.switchMapOnce {
        subscriptionUC.getHomeData(it)
    }

    val productCodeInput = MutableLiveData<String>()

    val productCodeState = productCodeInput.switchMapOnce {
        subscriptionUC.getHomeData(it)
    }
}
