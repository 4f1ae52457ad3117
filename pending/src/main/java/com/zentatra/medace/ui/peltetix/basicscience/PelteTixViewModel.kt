package com.zentatra.medace.ui.peltetix.basicscience

import androidx.lifecycle.MutableLiveData
import com.zentatra.medace.api.home.Subscriptions
import app.ui.base.BaseViewModel
import data.bookmark.repo.BookmarkService2
import app.coroutines.mapLiveData
import app.peltetix.components.BookMarkCountFunction
import vk.OfflineVideoUseCase

class PelteTixViewModel(val bookMarkUC: BookmarkService2, val offlineVideoUC: OfflineVideoUseCase) :
    BaseViewModel(0) {

    val typesList = MutableLiveData<Any>()
    val studySystemList = MutableLiveData(0)
    val subjectsList = mapLiveData(
        MutableLiveData<Any>(),
        BookMarkCountFunction(this, 0)
    )

    val studyTopicList = MutableLiveData<Any>()
    val topicsList = mapLiveData(
        studyTopicList,
        BookMarkCountFunction(this, 1)
    )

    val validStudyPlanList = MutableLiveData<Any>()

    companion object {
        // Codes of the subscriptions that have one; null when there is no list.
        @JvmStatic
        fun getSubscriptionCodes(list: List<Subscriptions>?): ArrayList<String>? {
            // A null list gives null, while an empty list gives an empty result, so callers can
            // tell "no list" from "no codes".
            if (list == null) {
                return null
            }
            // Subscriptions without a code are dropped, not kept as blanks. For example, three
            // subscriptions with one null code give two codes.
            val withCode = list.filter { subscription -> subscription.code != null }
            // Sized to the filtered count so adding never has to grow the list.
            val codes = ArrayList<String>(withCode.size)
            for (subscription in withCode) {
                codes.add(subscription.code ?: "")
            }
            return codes
        }
    }
}
