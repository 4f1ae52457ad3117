/*
 * Checks the review of a written test that was submitted before the app starts: the test is
 * started, one answer saved and the test submitted through direct API calls, then the app opens
 * the Tests tab, the summary and the first question's review. The calls must come after login,
 * since postAsUser signs them with the stored access token, and before launch, so the summary
 * loads an already submitted test. Only question 1 has a saved answer, so question 2 is checked
 * for its model answer alone.
 */
package com.zentatra.medace.subjective

import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewFragment
import com.zentatra.medace.ui.test.summary.bs.ZenleVan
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

/** Job: reviewing a submitted written test: the user's answer and the model answer of each question. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SubjectiveReviewTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun aQuestionOfTheSummaryOpensWithTheUsersAnswerAndTheModelAnswer() {
        DashboardUser.logIn(app, "BS")
        // The test was taken and submitted earlier (on another device of the same account).
        val ids = """"seq_id":"bs-ul-baq","block_id":"blk-bs-ul-baq""""
        app.postAsUser("learn/api/v1/mcq/start", """{$ids,"mode":"TEST"}""", "BS")
        // Saves question baq1's answer as HTML; the review later finds only its plain text inside
        // the rendered editor.
        app.postAsUser("learn/api/v1/mcq/test/save", """{"pblock_id":"baq1","answer":"<p>Roots C5 to T1, three trunks</p>"}""", "BS")
        app.postAsUser("learn/api/v1/mcq/test/submit", "{$ids}", "BS")
        val activity = app.launchToDashboard()
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!
            .selectedItemId = R.id.testFragment
        // Lets the tab switch settle for 300 ms before the list is searched for the test's row.
        app.idle(300)
        app.tapRow(activity.findViewById(R.id.rv_test)!!, "Upper limb written test")
        val summary = app.onTop<ZenleVan>()
        app.waitForRequests("POST learn/api/v1/baq/summary")
        // Both question rows must be bound before the first one can be clicked.
        app.waitUntil { summary.getListBinding().rvQuestions.childCount == 2 }
        summary.getListBinding().rvQuestions.getChildAt(0).performClick()

        val review = app.onTop<SubjectiveReviewFragment>()
        assertEquals(R.id.subjectiveReviewFragment, app.childNav().currentDestination!!.id)
        app.waitForRequests("POST learn/api/v1/baq/review/list")
        // The title stays empty until the review list has arrived, so reading it any earlier would
        // compare against an empty view.
        app.waitUntil { review.binding.tvSubjectiveTitle.text.isNotEmpty() }
        assertEquals("Draw and label the brachial plexus and name the branches of each cord.", review.binding.tvSubjectiveTitle.text.toString())
        assertTrue(review.binding.richEtUserAnswers.binding.editor.text.toString().contains("Roots C5 to T1, three trunks"))
        assertTrue(review.binding.tvExplanation.text.toString().startsWith("Roots C5-T1, trunks, divisions, cords"))
        // Next: question 2, not answered.
        review.binding.footer.btnNext.performClick()
        app.waitUntil { review.binding.tvSubjectiveTitle.text.startsWith("Describe the factors") }
        assertTrue(review.binding.tvExplanation.text.toString().startsWith("Rotator cuff muscles"))
    }
}
