package com.zentatra.medace.ui.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import api2.AppUtils
import api2.PreferenceStore
import app.data.live.RepoLiveDataLoader
import app.mcq.api.PelviRenApi
import app.test.navigation.EventTrackingLambda
import app.test.navigation.TestViewModelFunction
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.api.test.TestChapter
import com.zentatra.medace.api.test.Topic
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import testrepo.TestRepositoryHolder

class TestViewModel(
    testUC: TestRepositoryHolder,
    courseUC: RepoLiveDataLoader,
    mcqUC: PelviRenApi,
    prefsUtils: PreferenceStore,
) : BaseViewModel() {

    val testRepository = testUC
    val mcqApi = mcqUC
    val courseLoader = courseUC
    val prefsUtils = prefsUtils
    /**
     * This is a plain var, not LiveData. The fragment sets it, and updateTestList reads it when a
     * result arrives.
     */
    var offeringType: TestOfferingType = TestOfferingType.SCHEDULE

    /**
     * Set to "TEST" to load the courses that hold the product's tests (testListState, a
     * CourseListResponse).
     */
    @JvmField val testSubmissionStatus = MutableLiveData<Any>()

    @Suppress("UNCHECKED_CAST")
    val testListState: LiveData<Any?> =
        testSubmissionStatus.switchMap { TestViewModelFunction(this, 0)(it) as LiveData<Any?> }

    /** A course id: loads that course's scheduled tests (scheduleState, the tests by chapter). */
    @JvmField val testSubmissionValue = MutableLiveData<Any>()

    @Suppress("UNCHECKED_CAST")
    val scheduleState: LiveData<Any?> =
        testSubmissionValue.switchMap { TestViewModelFunction(this, 2)(it) as LiveData<Any?> }

    /** A TestStartRequest: starts the chosen test (startTestState). */
    @JvmField val startTestRequest = MutableLiveData<Any>()

    @Suppress("UNCHECKED_CAST")
    val startTestState: LiveData<Any?> =
        startTestRequest.switchMap { TestViewModelFunction(this, 1)(it) as LiveData<Any?> }

    /** The chapters of the loaded tests, rebuilt on every test list. */
    val chapters = ArrayList<TestChapter>()

    val allChapters: ArrayList<TestChapter>
        get() = chapters

    /** The stored preferences, which say the chosen product (see AppUtils.isFirstProduct). */
    val product: PreferenceStore
        get() = prefsUtils

    val selectedProduct: PreferenceStore
        get() = prefsUtils

    /**
     * True for the Basic Sciences product: the upgrade dialog opens that product's subscription
     * page (AppUtils.isBasicScience(isAutoRenew)).
     */
    val isAutoRenew: Boolean
        get() = AppUtils.isFirstProduct(prefsUtils)

    /** Loads the test courses of the chosen product. */
    fun loadTests() {
        testSubmissionStatus.value = "TEST"
    }

    /** Loads the scheduled tests of [courseId]. */
    fun getPostTestValue(courseId: String) {
        testSubmissionValue.value = courseId
    }

    fun startTest(request: TestStartRequest) {
        startTestRequest.value = request
    }

    fun getTestsForChapter(pos: Int): List<Topic> = topicsFor(pos)

    fun getChapterTopics(pos: Int): List<Topic> = topicsFor(pos)

    fun onTopicSelected(selectedTopic: Topic, eventLambda: EventTrackingLambda) =
        trackTestCardTapped(selectedTopic, eventLambda)

    // Tags every topic with its chapter title; -1 returns the topics of all chapters.
    fun topicsFor(pos: Int): List<Topic> {
        // With -1, every topic's testType is overwritten before the topics of all chapters are
        // flattened, in chapter order.
        if (pos == -1) {
            chapters.map {
                it.topics.map { topic ->
                    topic.testType = it.title
                }
            }
            return chapters.flatMap { it.topics }
        }

        // pos must be -1 or a valid index into chapters. Any other value throws
        // IndexOutOfBoundsException.
        return chapters[pos].topics.map { topic ->
            topic.testType = chapters[pos].title
        }.let {
            chapters[pos].topics
        }
    }


    fun trackTestCardTapped(selectedTopic: Topic, eventLambda: EventTrackingLambda) {
        val additionalParameters = hashMapOf<String, Any?>()
        additionalParameters["source_product"] =
            if (AppUtils.isFirstProduct(prefsUtils)) "basic_sciences" else "test_prep"
        additionalParameters["source_test_category"] = "scheduled_test"
        // testType holds the chapter title set by topicsFor. Both spellings of the revision test
        // title map to "crt", and any unmatched title maps to "".
        additionalParameters["source_test_type"] =
            when (selectedTopic.testType) {
                "Grand Test" -> "grand_test"
                "Subject Wise Test" -> "subject_test"
                "Comprehensive Revision Test", "Comprehensve Revision Test" -> "crt"
                "Mini Test" -> "mini_test"
                "Final Test" -> "final_test"
                "Sessional Test" -> "sessional_test"
                else -> ""
            }
        // Statuses 1 and 2 both report "resume". Any status outside 1 to 6 reports "".
        additionalParameters["source_test_status"] = when (selectedTopic.status) {
            1 -> "Resume".lowercase()
            2 -> "Resume".lowercase()
            5 -> "Live".lowercase()
            4 -> "Upcoming".lowercase()
            3 -> "Completed".lowercase()
            6 -> "Expired".lowercase()
            else -> ""
        }

        eventLambda.invoke(
            "test_card_tapped",
            additionalParameters,
        )
    }
}
