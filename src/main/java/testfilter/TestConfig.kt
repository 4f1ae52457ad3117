/*
 * Configures regular tests: the TEST type key and offering type, with filters for all, correct,
 * incorrect, skipped and guessed questions. The next button becomes submit on submission.
 */
package testfilter

import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestSummary
import com.zentatra.medace.model.TestSummaryFilterModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import app.pelviren.internal.AnswerCheckAction
import testconfig.SelectionState

class TestConfig : SelectionState() {
    override fun getTypeKey() = TestOfferingType.TEST.value.lowercase()

    /**
     * Counts come through safe calls, so a null summary gives "null" inside each label. Only "all"
     * is passed true.
     */
    override fun buildFilters(summary: TestSummary?): ArrayList<TestSummaryFilterModel> =
        arrayListOf(
            TestSummaryFilterModel("All(${summary?.all})", "all", true),
            TestSummaryFilterModel("Correct(${summary?.correct})", "correct"),
            TestSummaryFilterModel("Incorrect(${summary?.incorrect})", "incorrect"),
            TestSummaryFilterModel("Skipped(${summary?.skip})", "skip"),
            TestSummaryFilterModel("Guessed(${summary?.guess})", "guess")
        )

    override fun getOfferingType() = TestOfferingType.TEST

    override fun getZeroFirst() = 0

    /**
     * Returns false for every input, including non-empty text, unlike the practice and schedule
     * configs.
     */
    override fun isAnswerNonEmpty(answer: String) = false

    override fun getNextLabel(isSubmission: Boolean) = if (isSubmission) R.string.tests_submit else R.string.next

    // Tests run the second action only.
    override fun runFirstAction(navigation: AnswerCheckAction, reveal: AnswerCheckAction) {
        reveal()
    }


}
