/*
 * Configures scheduled tests. It uses the TEST type key and the same five filters as regular tests
 * (all, correct, incorrect, skipped, guessed), but reports the SCHEDULE offering type. It also
 * sets the answer text visibility and Grand Test detection.
 */
package testfilter

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestSummary
import com.zentatra.medace.model.TestSummaryFilterModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import app.pelviren.internal.AnswerCheckAction
import testconfig.SelectionState

class ScheduleTestConfig : SelectionState() {
    override fun getTypeKey() = TestOfferingType.TEST.value.lowercase()

    /**
     * Skipped and Guessed take the place of practice mode's bookmarked and notes filters.
     */
    override fun buildFilters(summary: TestSummary?): ArrayList<TestSummaryFilterModel> =
        arrayListOf(
            TestSummaryFilterModel("All(${summary?.all})", "all", true),
            TestSummaryFilterModel("Correct(${summary?.correct})", "correct"),
            TestSummaryFilterModel("Incorrect(${summary?.incorrect})", "incorrect"),
            TestSummaryFilterModel("Skipped(${summary?.skip})", "skip"),
            TestSummaryFilterModel("Guessed(${summary?.guess})", "guess")
        )

    override fun getOfferingType() = TestOfferingType.SCHEDULE

    override fun getZeroFirst() = 0

    /**
     * A null or empty answer hides the text; anything else shows it.
     */
    override fun getTextVisibility(answer: String?) = if (answer.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * This is an exact, case-sensitive match, so "grand test" or a null label returns false.
     */
    override fun isGrandTest(label: String?) = label == "Grand Test"

    override fun isAnswerNonEmpty(answer: String) = answer.isNotEmpty()

    /**
     * The last question shows the submit label instead of next.
     */
    override fun getNextLabel(isSubmission: Boolean) =
        if (isSubmission) R.string.tests_submit else R.string.next

    // Scheduled tests run the second action only.
    override fun runFirstAction(navigation: AnswerCheckAction, reveal: AnswerCheckAction) {
        reveal()
    }

}
