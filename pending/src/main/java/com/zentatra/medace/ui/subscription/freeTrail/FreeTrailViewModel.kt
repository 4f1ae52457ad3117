package com.zentatra.medace.ui.subscription.freeTrail

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.freetrail.FreeTrailCallback
import livedata.mapNonNull
import app.subscription.SubscriptionRepository

class FreeTrailViewModel (
    val subscriptionUC: SubscriptionRepository
) : BaseViewModel(0) {

    val comeFromLive = MutableLiveData<String>()
    /**
     * Each source has its own index, 0 to 2. Changing an index changes which mapping that stream
     * gets.
     */
    val comeFromMapped = comeFromLive.mapNonNull(FreeTrailCallback(this, 0))

    val selectedPlanLive = MutableLiveData<String>()
    val selectedPlanMapped = selectedPlanLive.mapNonNull(FreeTrailCallback(this, 1))

    val selectedProgramLive = MutableLiveData<String>()
    val selectedProgramMapped = selectedProgramLive.mapNonNull(FreeTrailCallback(this, 2))
}
