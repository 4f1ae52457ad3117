/*
 * Holds the get-started screen's state: a selected-program title that is mapped into
 * subscriptionsState, plus three nullable list LiveData that the fragment fills from the home
 * page.
 */
package com.zentatra.medace.ui.subscription.subscriptiongetstarted

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.subscription.SubscriptionRepository
import app.subscription3.SubscriptionStateMapper
import app.ui.base.BaseViewModel

class GetStartedWithSubscriptionViewModel (
    context: Context,
    subscriptionUC: SubscriptionRepository,
) : BaseViewModel() {
    val subscriptionRepository = subscriptionUC

    /** The subscription repository, under the name the request lambdas read. */
    val useCase: SubscriptionRepository
        get() = subscriptionRepository
    val selectedProgram = MutableLiveData<String>()
    /**
     * The map transformation runs the mapper on each selectedProgram value, and only while
     * subscriptionsState has an active observer.
     */
    val subscriptionsState = selectedProgram.map(SubscriptionStateMapper(this, 0))

    val primaryState = MutableLiveData<List<*>?>()
    val secondaryState = MutableLiveData<List<*>?>()
    val tertiaryState = MutableLiveData<List<*>?>()
}
