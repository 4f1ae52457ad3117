package com.zentatra.medace.ui.test.summary

import android.content.Context
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import api2.PreferenceStore
import app.mcq.api.PelviRenApi
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.mcq.RanksItem
import com.zentatra.medace.api.mcq.TestResult
import com.zentatra.medace.api.mcq.TestSummaryRequest
import com.zentatra.medace.api.mcq.TopRanksRequest
import com.zentatra.medace.api.mcq.ZenleVanRequest
import com.zentatra.medace.model.TestSummaryFilterModel
import java.util.Date

/**
 * Summary of a submitted test: the result header, the questions page by page (for the chosen
 * filter) and, for grand tests, the top rankers and the user's own rank.
 */
class TestSummaryViewModel(
    val mcqUC: PelviRenApi
) : BaseViewModel() {

    /** Questions per page of the summary list. */
    val pageSize = 10

    /** Offset of the next page to load; 0 for the first page. */
    var currentPage = 0

    /** Filter of the question list ("all", "correct", "incorrect", "skip", "guess"). */
    var filterType = "all"

    /** The filter of the list being loaded, under the name the list's scroll listener reads. */
    val testId: String
        get() = filterType

    /** The questions shown so far, in page order. */
    val selectedItems = ArrayList<TestResult>()

    /** The summary as the offering maps it, published for the "all" filter. */
    val filterSummary = MutableLiveData<Any?>()

    val filterList = MutableLiveData<List<TestSummaryFilterModel>>()

    val rankList = MutableLiveData<List<RanksItem>>()

    val myRankList = MutableLiveData<MutableList<RanksItem>>()

    val summarySource = MutableLiveData<TestSummaryRequest>()

    @Suppress("UNCHECKED_CAST")
    val summaryState: LiveData<Any?> =
        summarySource.switchMap { mcqUC.testSummary(it) as LiveData<Any?> }

    val zenleVanSource = MutableLiveData<ZenleVanRequest>()

    /** Summary pages of a subjective (BAQ) test, requested through onTestSummary. */
    @Suppress("UNCHECKED_CAST")
    val testResults: LiveData<Any?> =
        zenleVanSource.switchMap { mcqUC.zenleVanSummary(it) as LiveData<Any?> }

    val reviewSource = MutableLiveData<ZenleVanRequest>()

    /** The same summary call, requested through onReview (the review screen's own loads). */
    @Suppress("UNCHECKED_CAST")
    val reviewLiveData: LiveData<Any?> =
        reviewSource.switchMap { mcqUC.zenleVanSummary(it) as LiveData<Any?> }

    val ranksSource = MutableLiveData<TopRanksRequest>()

    @Suppress("UNCHECKED_CAST")
    val ranksState: LiveData<Any?> = ranksSource.switchMap { mcqUC.topRanks(it) as LiveData<Any?> }

    /** The stored preferences (profile name of the user's own rank row). */
    val preferences: PreferenceStore
        @JvmName("getSummaryPreferences") get() = prefs

    fun onTestSummary(request: ZenleVanRequest) {
        zenleVanSource.value = request
    }

    fun onReview(request: ZenleVanRequest) {
        reviewSource.value = request
    }

    /** "dd MMM yyyy, hh:mm a" of the submit time (seconds since the epoch). */
    fun formatSubmittedDateTime(context: Context, endDate: Long): String {
        val date = Date(endDate * 1000L)
        val pattern = if (DateFormat.is24HourFormat(context)) "dd MMM yyyy, HH:mm" else "dd MMM yyyy, hh:mm a"
        return DateFormat.format(pattern, date).toString()
    }
}
