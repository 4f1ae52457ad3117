/*
 * Configures practice mode: five summary filters including bookmarked and notes, a formatted
 * not-visited statistic, a hidden bottom bar and hidden secondary views. Answer styling comes as
 * arrays pairing a match flag with green or red resources. On submission the next button shows the
 * summary label.
 */
package testfilter

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestSummary
import com.zentatra.medace.api.pelviren.list.Ref
import com.zentatra.medace.model.TestSummaryFilterModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import app.pelviren.internal.AnswerCheckAction
import support.ValueHelpers
import testconfig.SelectionState
import util.Pair

class PracticeTestConfig : SelectionState() {
    override fun getTypeKey() = TestOfferingType.PRACTICE.value.lowercase()

    /**
     * Counts are read through safe calls, so a null summary gives labels such as "All(null)". Only
     * the "all" entry passes true as its third argument.
     */
    override fun buildFilters(summary: TestSummary?): ArrayList<TestSummaryFilterModel> =
        arrayListOf(
            TestSummaryFilterModel("All(${summary?.all})", "all", true),
            TestSummaryFilterModel("Correct(${summary?.correct})", "correct"),
            TestSummaryFilterModel("Incorrect(${summary?.incorrect})", "incorrect"),
            TestSummaryFilterModel("Bookmarked(${summary?.bmkCnt})", "bookmarked"),
            TestSummaryFilterModel("Notes(${summary?.noteCnt})", "note")
        )

    override fun getOfferingType() = TestOfferingType.PRACTICE


    /**
     * With a summary, its notVisited count is formatted by ValueHelpers. Without one, the value
     * falls back to the string "0". The second element is the label string resource.
     */
    override fun getNotVisitedStat(summary: TestSummary?): kotlin.Pair<Any?, Any?> =
        kotlin.Pair(summary?.let { ValueHelpers.formatCount(it.notVisited) } ?: "0", R.string.tests_not_visited)

    override fun getSpacing(label: String?) = 4

    override fun getBottomBarState(): Pair<Int, Boolean> = Pair(View.GONE, false)

    override fun getHiddenSecond() = View.GONE

    override fun getZeroSecond() = 0

    override fun getHiddenThird() = View.GONE

    override fun getZeroThird() = 0

    override fun getHiddenFourth() = View.GONE

    override fun getZeroFourth() = 0

    override fun getHiddenVisibility() = View.GONE

    /**
     * 0 equals View.VISIBLE, so this is the shown counterpart of getHiddenVisibility.
     */
    override fun getShownVisibility() = 0

    /**
     * Null or empty text hides the view; any other text shows it.
     */
    override fun getEmptyVisibility(first: String?) = if (first.isNullOrEmpty()) View.GONE else View.VISIBLE

    override fun hasText(answer: String?) = !answer.isNullOrEmpty()

    override fun hasNonBlankText(label: String?) = !label.isNullOrEmpty()

    override fun isRefPresent(refText: Ref?) = refText != null

    /**
     * Element 0 is true only when answer equals correctAnswer, e.g. "B" and "B". The other four
     * are the green colours and check icon, in a fixed order.
     */
    override fun getCorrectnessStyle(answer: String?, correctAnswer: String) =
        arrayOf<Any>(answer == correctAnswer, R.color.green_2, R.color.green_1, R.drawable.ic_check, R.color.green_3)

    /**
     * Same layout as the correctness array, but matched against the user's answer, with red
     * colours and a cross icon.
     */
    override fun getWrongStyle(answer: String?, userAnswer: String) =
        arrayOf<Any>(answer == userAnswer, R.color.red_2, R.color.red_1, R.drawable.ic_cross_navigation, R.color.red_3)

    override fun hasTextValue(answer: String?) = !answer.isNullOrEmpty()

    override fun getBackgroundColor() = R.color.black6

    override fun isStatusNonEmpty(answerStatus: String) = answerStatus.isNotEmpty()

    override fun isAnswerNonEmpty(answer: String) = answer.isNotEmpty()

    // Practice mode runs the first action only.
    override fun runFirstAction(navigation: AnswerCheckAction, reveal: AnswerCheckAction) {
        navigation()
    }

    override fun getNextLabel(isSubmission: Boolean) =
        if (isSubmission) R.string.summary else R.string.next
}
