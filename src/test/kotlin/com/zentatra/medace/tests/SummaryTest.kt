/*
 * Checks the summary screen for three kinds of submitted test. Each one is submitted outside the
 * app before the Tests list opens. An MCQ test's counts and pie chart are read after the summary
 * request. A grand test's rankers show on the summary's second tab after the top rankers request.
 * A basic-science test opens its own screen after the baq summary request.
 */
package com.zentatra.medace.tests

import com.github.mikephil.charting.charts.PieChart
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.test.summary.tp.TPTestSummary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: the summary of a submitted test (score, counts, chart), a grand test's top rankers and a basic-science test's summary. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SummaryTest {
    private lateinit var app: AppHarness
    private lateinit var mcq: McqUser

    @Before
    fun setUp() {
        app = AppHarness()
        mcq = McqUser(app)
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun aSubmittedTestShowsItsScoreCountsAndChart() {
        // Two right, one wrong, three skipped of six: 7 of 24 marks.
        mcq.openTests { mcq.submitElsewhere("st-anat-1", mapOf("bp1" to 0, "bp3" to 0, "sh1" to 0)) }
        assertTrue(mcq.texts().contains("Completed"))
        mcq.tapRow("Upper limb weekly test")
        mcq.waitFor(R.id.tpTestSummary)
        mcq.awaitRequest("POST learn/api/v1/mcq/summary")
        // Correct and incorrect counts show two digits, skipped shows one, and All carries the
        // question count.
        assertTrue(mcq.texts().containsAll(listOf("02 Correct", "01 Incorrect", "3 Skipped", "All(6)")))
        val chart = (mcq.screen() as TPTestSummary).collapsingContentBinding.piechartSummary.chartBinding!!.secondaryView as PieChart
        // The center text is the share of marks: 7 of 24 is 29.166…, rounded to one decimal as
        // 29.2%.
        assertEquals("29.2%", chart.centerText.toString())
        // Entries come in the order correct, incorrect, skipped: 2, 1 and 3.
        assertEquals(listOf(2f, 1f, 3f), chart.data!!.dataSet.entries.map { it.value })
    }

    @Test
    fun aGrandTestSummaryListsTheTopRankers() {
        mcq.openTests {
            // Another user submits with two answers, then the app's own user submits one.
            mcq.submitElsewhere("st-anat-gt", mapOf("bp4" to 1, "sh3" to 2), mcq.otherUser("9123456780", "Ravi Menon"))
            mcq.submitElsewhere("st-anat-gt", mapOf("bp4" to 1))
        }
        mcq.tapRow("Anatomy grand test")
        mcq.waitFor(R.id.tpTestSummary)
        mcq.awaitRequest("POST learn/api/v1/mcq/grand/top_rankers")
        (mcq.screen() as TPTestSummary).contentBinding.reviewQuestionTabs.getTabAt(1)!!.view.performClick()
        // 300 ms of idle let the click on tab 1 show its rankers before the texts are read.
        app.idle(300)
        val texts = mcq.texts()
        // The scores 8 and 4 fit two right answers and one right answer at four marks each. The
        // texts list is the failure message, so a missing text can be seen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ravi Menon", "8", "Neha Kapoor", "4")))
    }

    @Test
    fun aBasicScienceTestsSummaryComesFromItsOwnSummaryCall() {
        // "BS" opens that course's tests. Only baq3 is answered, with option 0.
        mcq.openTests("BS") { mcq.submitElsewhere("bs-sh-baq", mapOf("baq3" to 0)) }
        mcq.tapRow("Shoulder and axilla written test")
        mcq.waitFor(R.id.zenleVan)
        mcq.awaitRequest("POST learn/api/v1/baq/summary")
        val texts = mcq.texts()
        // The summary must show one answered, none in review and one not attempted.
        assertTrue(texts.toString(), texts.containsAll(listOf("Shoulder and axilla written test", "1 Answered", "0 Review", "1 Not attempted")))
    }
}
