/*
 * One callback object branches on the integer code it was built with. Codes 1, 2 and 3 pass the
 * incoming list to one of the summary's three list adapters, and code 0 sends the value to
 * trackEvent as event parameters. Any other code copies bookmark and note data onto the view
 * model's selected items and then redraws the question list.
 */
package app.testsummary

import com.zentatra.medace.api.mcq.TestResult
import com.zentatra.medace.api.pelviren.list.QuestionUpdatedList
import com.zentatra.medace.ui.test.summary.tp.TPTestSummary
import kotlin.jvm.functions.Function1

class TPTestSummaryLambda(
    private val summary: TPTestSummary,
    private val code: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (code) {

            1 -> {
                val questionsFilterList = p1 as List<Nothing>
                summary.questionsFilterListAdapter.submitList(questionsFilterList)
            }

            2 -> {
                val rankers = p1 as List<Nothing>
                summary.myRankAdapter.submitList(rankers)
            }

            3 -> {
                val rankers = p1 as List<Nothing>
                summary.topRankerListAdapter.submitList(rankers)
            }

            0 -> {
                @Suppress("UNCHECKED_CAST")
                summary.trackEvent("tp_topic_details_pyq_test_submitted", p1 as HashMap<String, Any?>)
            }

            else -> {
                // Copy bookmark and note info onto the matching test results
                val data = p1 as HashMap<Int, QuestionUpdatedList>
                val results = ArrayList<TestResult?>(data.size)
                for (entry in data.entries) {
                    // Each map key is matched against questionNo, and only the first matching item
                    // in selectedItems is updated. A key with no matching question leaves every
                    // item untouched.
                    val result = summary.summaryViewModel.selectedItems.firstOrNull {
                        it.questionNo == entry.key
                    }
                    result?.bmkId = entry.value.bmkId
                    result?.bmkCategory = entry.value.bmkCategory
                    result?.noteId = entry.value.noteId
                    results.add(result)
                }
                // The matched items are changed in place on their existing objects, so the
                // question list is redrawn once after the loop rather than once per entry.
                summary.questionListAdapter.notifyDataSetChanged()
            }
        }
    }
}
