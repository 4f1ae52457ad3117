package app.testsummary

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.TestSummary
import com.zentatra.medace.model.TestSummaryFilterModel
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import testconfig.SelectionState
import testfilter.CustomTestConfig
import testfilter.PracticeTestConfig
import testfilter.ScheduleTestConfig
import testfilter.TestConfig

/**
 * What the test summary shows differently per offering, read from the offering's config: practice
 * counts not visited questions where the other offerings count skipped ones, and has no guessing
 * block.
 */
class SummaryOffering(val config: SelectionState) {

    /** A count as text (r) and the string resource of its label (s). */
    class CountLabel(val r: Any?, val s: Any?)

    fun skippedCountWithLabel(summary: TestSummary?): CountLabel =
        if (config.getOfferingType() == TestOfferingType.PRACTICE) {
            CountLabel((summary?.notVisited ?: 0).toString(), R.string.tests_not_visited)
        } else {
            CountLabel((summary?.skip ?: 0).toString(), R.string.tests_skipped)
        }

    /** The filter chips of the question list, with their counts. */
    fun mapSummary(summary: TestSummary?): ArrayList<TestSummaryFilterModel> = config.buildFilters(summary)

    fun guessGroupVisibility(): Int =
        if (config.getOfferingType() == TestOfferingType.PRACTICE) View.GONE else View.VISIBLE

    /** The offering reported with the summary analytics. */
    fun pyqMode(): TestOfferingType = config.getOfferingType() ?: TestOfferingType.TEST

    companion object {
        fun of(type: TestOfferingType): SummaryOffering = SummaryOffering(
            when (type) {
                TestOfferingType.PRACTICE -> PracticeTestConfig()
                TestOfferingType.SCHEDULE -> ScheduleTestConfig()
                TestOfferingType.CUSTOM -> CustomTestConfig()
                TestOfferingType.TEST -> TestConfig()
            }
        )
    }
}
