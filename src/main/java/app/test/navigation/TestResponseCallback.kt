/*
 * Handles API responses for the test screen, and mode chooses which request an instance serves:
 * mode 0 takes a course list, mode 1 any reply that leads to starting a test, and every other
 * value a list of scheduled-test groups. Each success branch casts the untyped data to its
 * expected type and passes it to the base onSuccess before it touches the fragment. Mode 0 starts
 * a view model coroutine for the first course, and mode 1 navigates to a test flow. The list
 * branch refills the chapter store and both adapters, then sets the empty message. Errors in every
 * mode go to the base handler and then show a short toast.
 */
package app.test.navigation

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import api2.AppUtils
import app.constants.QuestionType
import directions.TestRequestFactory
import api.ErrorHandlingCallback
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.course.CourseListResponse
import com.zentatra.medace.api.test.TestChapter
import com.zentatra.medace.api.test.TpTestListResponseItem
import com.zentatra.medace.ui.test.TestFragment
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import filters.navigate
import kotlinx.coroutines.launch
import testconfig.SelectionState

/**
 * The base callback receives null as its first argument and the fragment as its second. mode is
 * fixed at construction, so one instance handles exactly one response shape.
 */
class TestResponseCallback(private val fragment: TestFragment, private val mode:Int) : ErrorHandlingCallback<Any?>(null, fragment) {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: Any?) {
        when(mode){
            0 -> {
                // The cast is to a nullable type, so a null body passes through; a body of another
                // type throws ClassCastException.
                val responseModel = data as CourseListResponse?
                super.onSuccess(responseModel)
                responseModel?.let {
                    // Only the first course is used. An empty or null course list shows the
                    // coming-soon message instead.
                    if (!it.coursesList.isNullOrEmpty()) {
                        val testViewModel = fragment.testViewModel()
                        val courseId = it.coursesList[0].courseId
                        // getPostTestValue runs in a coroutine on viewModelScope, which is
                        // cancelled when the view model is cleared.
                        testViewModel.viewModelScope.launch {
                            testViewModel.getPostTestValue(courseId)
                        }
                    } else {
                        val emptyMsg =
                            fragment.getString(R.string.scheduled_test_coming_soon_no_content_available)
                        fragment.showEmptyMessage(emptyMsg, false)
                    }
                }
            }
            1 -> {
                super.onSuccess(data)
                data?.let {
                    // The product check picks the destination. The first product goes to the
                    // subjective test screen with -1 as the last argument; any other product goes
                    // through TestRequestFactory with the selected topic's test type, and a null
                    // test type is passed as an empty string.
                    if(AppUtils.isFirstProduct(fragment.testViewModel().product)){
                        fragment.navigate(
                            ActionTestFragmentToTestSubjectiveFragment(
                                TestOfferingType.SCHEDULE,
                                fragment.blockId, fragment.seqId, fragment.courseId, fragment.topicName,
                                fragment.duration, fragment.timeSpent, fragment.scheduleTestType, -1
                            )
                        )
                    }else{
                       fragment.navigate(
                            TestRequestFactory.create(
                                TestOfferingType.SCHEDULE, fragment.blockId,
                                fragment.seqId,
                                fragment.courseId,
                                fragment.topicName,
                                fragment.duration,
                                fragment.selectedTopic.testType ?: "",
                                fragment.timeSpent,
                                fragment.scheduleTestType
                            )
                        )
                    }
                } ?: run {
                    // A null body causes no navigation, only a generic error toast.
                    Toast.makeText(
                        fragment.requireContext(), fragment.requireContext().resources.getString(
                            R.string.something_went_wrong
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                val list = data as List<TpTestListResponseItem>?
                super.onSuccess(list)
                // A null body or an unset schedule adapter skips the whole update, including the
                // empty-message change.
                if (list != null && isScheduleTestAdapterSet()) {
                    fragment.run {
                        testViewModel().allChapters.apply {
                            // allChapters is cleared and then refilled from every group's
                            // chapters, so it reflects only the latest response; map is called
                            // only for its side effect.
                            clear()
                            list.map { item -> addAll(item.chapters) }
                        }
                        // The selection resets to position 0, which in the chip list built below
                        // is the "all" entry.
                        scheduleTestAdapter.submitList(testViewModel().getTestsForChapter(-1))
                        SelectionState.selectedPosition = 0

                        val viewModel = testViewModel()
                        val context = requireContext()
                        // The chip list is a separate copy from allChapters: it holds the chapters
                        // in response order, with an "all" entry inserted at the front.
                        ArrayList<TestChapter>().apply {
                            list.forEach { item -> addAll(item.chapters) }
                            add(
                                0,
                                TestChapter(
                                    "all",
                                    "all",
                                    context.getString(R.string.all),
                                    arrayListOf()
                                )
                            )
                            // The conditional compares its own result to DESCRIPTIVE, so it is
                            // true exactly when the product is the first product, and only then
                            // are the "in progress" and "completed" chips added at the end. For
                            // example, two chapters give five chips for the first product and
                            // three otherwise.
                            if ((if (AppUtils.isFirstProduct(viewModel.product)) QuestionType.DESCRIPTIVE else QuestionType.MCQ) == QuestionType.DESCRIPTIVE) {
                                add(
                                    TestChapter(
                                        "inprogress",
                                        "inprogress",
                                        context.getString(R.string.in_progress),
                                        arrayListOf()
                                    )
                                )
                                add(
                                    TestChapter(
                                        "completed",
                                        "completed",
                                        context.getString(R.string.completed),
                                        arrayListOf()
                                    )
                                )
                            }
                        }.also {
                            // A new ArrayList<Any> copy is submitted, so the adapter does not hold
                            // the list that was built here.
                            testTypeAdapter.submitList(ArrayList<Any>(it))
                        }.apply {
                            // The chip list always holds at least "all", so emptiness is read
                            // from the chapters collected above.
                            fragment.showEmptyMessage(
                                fragment.getString(R.string.scheduled_test_coming_soon_no_content_available),
                                viewModel.allChapters.isNotEmpty()
                            )
                        }
                    }
                }

            }
        }
    }

    // The schedule adapter is lateinit; reading it before it is set throws
    private fun isScheduleTestAdapterSet(): Boolean = try {
        // Reading the property is the whole check; its value is thrown away.
        fragment.scheduleTestAdapter
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(response: ServerError?, responseModel: Any?, responseCode: Int?, responseCause: Throwable?) {
        when (mode) {
            0 -> {
                // Each error branch casts responseModel to its mode's type before passing it to
                // the base handler; a model of another type throws ClassCastException.
                super.onError(response, responseModel as CourseListResponse?, responseCode, responseCause)
                // The server's errorDescription is shown when it is present; otherwise the generic
                // string resource is shown.
                Toast.makeText(fragment.requireContext(), response?.errorDescription
                    ?: fragment.requireContext().resources.getString(
                        R.string.something_went_wrong
                    ), Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // Mode 1 passes the model on without a cast.
                super.onError(response, responseModel, responseCode, responseCause)
                Toast.makeText(fragment.requireContext(), response?.errorDescription
                    ?: fragment.requireContext().resources.getString(
                        R.string.something_went_wrong
                    ), Toast.LENGTH_SHORT).show()
            }
            else -> {
                super.onError(response, responseModel as List<TpTestListResponseItem>?, responseCode, responseCause)
                Toast.makeText(fragment.requireContext(), response?.errorDescription
                    ?: fragment.requireContext().resources.getString(
                        R.string.something_went_wrong
                    ), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
