/*
 * Holds the support screen's data: a fixed list of six support questions built from string
 * resources, and a searchQuery that rebuilds that same list whenever it is set. It also runs a
 * call-back pipeline that forwards each CallBackSupport to the subscription repository. Both
 * derived streams are switchMap results, so they do nothing until their source has a value and
 * they have an active observer.
 */
package com.zentatra.medace.ui.account.torvalin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.model.TorvaLinModel
import api2.PreferenceStore
import app.subscription.SubscriptionRepository
import com.zentatra.medace.api.subscription.requestCallback.CallBackSupport

class TorvaLinViewModel(val prefsUtils: PreferenceStore, private val subscriptionUC: SubscriptionRepository) : BaseViewModel() {

    /**
     * The subscription repository, under the name the request dispatcher uses.
     */
    val subscriptionUseCase: SubscriptionRepository
        get() = subscriptionUC

    /**
     * A support call-back the user asked for; each value is sent while callBackResult is
     * observed.
     */
    val callBackRequest = MutableLiveData<CallBackSupport>()
    /**
     * Each new request replaces the previous submission's LiveData as the source, so a result
     * still pending from an earlier request is no longer delivered.
     */
    val callBackResult = callBackRequest.switchMap { subscriptionUC.submitCallBackSupport(it) }

    val searchQuery = MutableLiveData<String>()
    /**
     * The query text is ignored: any value, empty included, yields the full list from
     * getSupportModels, built with the app context from prefsUtils, which must not be null here.
     */
    val filteredQuery = searchQuery.switchMap {
        MutableLiveData(getSupportModels(prefsUtils.getAppContext()!!))
    }

    /**
     * Builds a new list on each call, six entries in a fixed order, each with a question, its
     * answer, a link label and a topic string id. Four use R.string.content and two
     * R.string.subscription, the same resources as the Content and Subscription chip labels; none
     * uses refund.
     */
    fun getSupportModels(context: Context): List<TorvaLinModel> {
        return listOf(
            TorvaLinModel(
                context.getString(R.string.can_i_access_content),
                context.getString(R.string.can_i_access_content_desc),
                context.getString(R.string.link),
                R.string.content
            ),
            TorvaLinModel(
                context.getString(R.string.can_i_download_videos),
                context.getString(R.string.can_i_download_videos_desc),
                context.getString(R.string.link),
                R.string.content
            ),
            TorvaLinModel(
                context.getString(R.string.can_i_share_subscription),
                context.getString(R.string.can_i_share_subscription_desc),
                context.getString(R.string.link),
                R.string.subscription
            ),
            TorvaLinModel(
                context.getString(R.string.live_class_available),
                context.getString(R.string.live_class_available_desc),
                context.getString(R.string.link),
                R.string.content
            ),
            TorvaLinModel(
                context.getString(R.string.trail_end_content),
                context.getString(R.string.trail_end_content_desc),
                context.getString(R.string.link),
                R.string.subscription
            ),
            TorvaLinModel(
                context.getString(R.string.issues_not_listed),
                context.getString(R.string.issues_not_listed_desc),
                context.getString(R.string.link),
                R.string.content
            )
        )
    }

    /** The support entries (the same list as getSupportModels). */
    fun getSupportList(context: android.content.Context) = getSupportModels(context)
}
