package com.zentatra.medace.ui.account.subscription

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.subscription.SubscriptionRepository
import app.ui.base.BaseViewModel
import com.zentatra.medace.R

class SubscriptionsListViewModel(val subscriptionUC: SubscriptionRepository) : BaseViewModel() {
    /** The subscription requests under the name the shared dispatcher reads. */
    val subscriptionUseCase: SubscriptionRepository
        get() = subscriptionUC

    val loadingState= MutableLiveData<ApiResponse<Boolean?>>()
    val subscriptionsTrigger= MutableLiveData<Int?>()
    /**
     * Each new trigger value starts a fresh fetch and drops the previous one, so only the latest
     * page's result is emitted. The fetch runs only while an observer is active. pageNo can be
     * null because the trigger holds Int?.
     */
    val subscriptions= subscriptionsTrigger.switchMap { pageNo ->
        liveData { emit(subscriptionUC.fetchSubscription(pageNo)) }
    }


    companion object{
        /**
         * Enqueues a download of the given url into the public Downloads folder and shows a toast
         * @param applicationContext The context used to reach the download manager
         * @param url The url to download
         * @param fileName The name of the downloaded file
         */
        fun  enqueueDownload(
            applicationContext: Context,
            url:String,
            fileName:String
        ) {
            //Make a request to download from the given url
            val request = DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle(fileName)
                .setDescription(applicationContext.getString(R.string.downloading))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            // The returned download id is discarded, and the toast appears as soon as the request
            // is queued, not when the file finishes. The system keeps downloading after the app
            // leaves.
            applicationContext.getSystemService(DownloadManager::class.java)?.enqueue(request)
            Toast.makeText(
                applicationContext,
                applicationContext.getString(R.string.downloading_started),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
