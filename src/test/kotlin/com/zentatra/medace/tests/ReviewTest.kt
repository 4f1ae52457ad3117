/*
 * Drives the review of a submitted test through the harness and an McqUser. The test is submitted
 * outside the app. The Tests tab then opens its summary and, from there, the review of question 2,
 * where option strokes mark the right answer and the chosen one. The bookmark, notes and report
 * dialogs each open and close back to the review, and Next then leads to question 5, whose figure
 * opens the zoom screen.
 */
package com.zentatra.medace.tests

import com.zentatra.medace.R
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.testing.AppHarness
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

/** Job: reviewing a submitted test question by question, with notes, report, bookmark and image zoom. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class ReviewTest {
    private lateinit var app: AppHarness
    private lateinit var mcq: McqUser

    @Before
    fun setUp() {
        // Each test gets its own harness, and tearDown stops it.
        app = AppHarness()
        mcq = McqUser(app)
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun theReviewMarksBothAnswersAndOpensNotesReportBookmarkAndZoom() {
        // Question 2 (Erb palsy, answer A) was answered B.
        mcq.openTests { mcq.submitElsewhere("st-anat-1", mapOf("bp1" to 0, "bp2" to 1)) }
        mcq.tapRow("Upper limb weekly test")
        mcq.waitFor(R.id.tpTestSummary)
        mcq.awaitRequest("POST learn/api/v1/mcq/summary")
        mcq.tapRow("Erb palsy involves which roots?")
        mcq.waitFor(R.id.pelviRenReviewFragment)
        mcq.awaitRequest("POST learn/api/v1/mcq")
        assertTrue(mcq.texts().containsAll(listOf("Erb palsy involves which roots?", "Question 2/6")))
        // Option 0 is the right answer, A, stroked green. Option 1 is the chosen B, stroked red.
        assertEquals(mcq.color(R.color.green_1), mcq.optionStroke(0))
        assertEquals(mcq.color(R.color.red_1), mcq.optionStroke(1))

        for ((control, screen) in listOf(
            R.id.iv_bookmark to R.id.testBookMarkCategoryBSFragment,
            R.id.iv_create_notes to R.id.notesDialogFragment,
            R.id.iv_report to R.id.reportFeedbackDialogFragment,
        )) {
            mcq.tap(control)
            mcq.waitFor(screen)
            // A back press on the latest dialog closes it. Waiting for the review screen before
            // the next tap keeps each control's dialog apart.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed()
            mcq.waitFor(R.id.pelviRenReviewFragment)
        }

        // Question 5 has a figure; it opens full screen.
        repeat(3) {
            mcq.tap(R.id.btnNext)
            // it runs from 0 to 2, so the waits expect Question 3, 4 and 5 of 6 in turn.
            mcq.await { mcq.texts().contains("Question ${3 + it}/6") }
        }
        mcq.await { mcq.texts().contains("The axillary nerve passes through the") }
        mcq.tap(R.id.iv_question_image)
        mcq.waitFor(R.id.zoomImageViewFragment)
        // The zoom screen gets the image as the imgUrl argument of the child navigation's current
        // back stack entry.
        assertEquals("https://cdn.example/questions/sh2-quadrangular-space.png",
            app.childNav().currentBackStackEntry!!.arguments!!.getString("imgUrl"))
    }
}
