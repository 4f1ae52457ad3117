package com.zentatra.medace.ui.subscription.freeTrail

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.freetrail.FreeTrailRequests
import app.freetrail.FreeTrailSourceLambda
import livedata.mapNonNull
import app.subscription.SubscriptionRepository

class FreeTrailViewModel (
    val subscriptionUC: SubscriptionRepository
) : BaseViewModel(0) {

    val comeFromLive = MutableLiveData<Any?>()
    /**
     * Each source has its own index, 0 to 2. Changing an index changes which mapping that stream
     * gets.
     */
    val comeFromMapped = comeFromLive.mapNonNull(FreeTrailSourceLambda(this, 0))

    val selectedPlanLive = MutableLiveData<Any?>()
    val selectedPlanMapped = selectedPlanLive.mapNonNull(FreeTrailSourceLambda(this, 1))

    val selectedProgramLive = MutableLiveData<Any?>()
    val selectedProgramMapped = selectedProgramLive.mapNonNull(FreeTrailSourceLambda(this, 2))

    /** The free-trial requests (colleges and years, start trial, the user's plans). */
    val repository: FreeTrailRequests = FreeTrailRequests(subscriptionUC)

    /** Set when a trial changed the chosen product: the user's plans are fetched again (selectedProgramMapped). */
    val productChangeEvent: MutableLiveData<Any?>
        get() = selectedProgramLive
}
