/*
 * Checks that feedback typed in the app arrives at the server: a report on an MCQ question from
 * its test screen, and a rating with a comment on a topic's video. The tests drive each dialog or
 * screen through its view binding. They wait for the POST to the feedback path and then read the
 * stored records through feedback(), which parses each record as a JSON object. Each test expects
 * exactly one record and checks its fields. A separate test recreates the activity to check that
 * the chosen report reason keeps its highlight.
 */
package com.zentatra.medace.subjective

import com.google.gson.JsonParser
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.learn.openLearn
import com.zentatra.medace.learn.tap
import com.zentatra.medace.learn.waitForScreen
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.tests.McqUser
import com.zentatra.medace.ui.feedback.FeedbackFragment
import com.zentatra.medace.ui.reportfeedback.ReportFeedbackDialogFragment
import medace.server.Stored
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: reporting a question from the MCQ test screen and giving feedback on a topic's video. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class FeedbackTest {
    /**
     * Set in setUp, so each test gets its own harness.
     */
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Feedback stored on the server for DashboardUser.PHONE, each parsed as a JSON object.
     */
    private fun feedback() = Stored.feedback(app.server, DashboardUser.PHONE).map { JsonParser.parseString(it).asJsonObject }

    @Test
    fun aReportWithTheChosenReasonAndTextReachesTheServer() {
        app.openQuestion(2)
        McqUser(app).tap(R.id.iv_report)
        val dialog = app.onTop<ReportFeedbackDialogFragment>()
        // Nothing chosen or written (blank text included): submit stays off.
        assertFalse(dialog.binding.submitButton.isEnabled)
        // Spaces alone count as no text: submit stays off.
        dialog.binding.feedbackLayout.etEnterTextHere.setText("   ")
        app.idle()
        assertFalse(dialog.binding.submitButton.isEnabled)
        // Row index 2 is the third reason, which the server receives as issue "3".
        dialog.binding.recyclerItems.getChildAt(2).performClick()
        dialog.binding.feedbackLayout.etEnterTextHere.setText("The explanation names the wrong trunk.")
        app.idle()
        assertTrue(dialog.binding.submitButton.isEnabled)
        dialog.binding.submitButton.performClick()
        app.waitForRequests("POST learn/api/v1/feedback")
        // Waits for the dialog to close after the request before reading the store.
        app.waitUntil { !dialog.isAdded }
        // single fails if none or more than one record was stored.
        val sent = feedback().single()
        assertEquals("3", sent["issue"].asString)
        assertEquals("The explanation names the wrong trunk.", sent["message"].asString)
        // Question 2 of the test carries the MCQ id "bp2".
        assertEquals("bp2", sent["mcq_id"].asString)
        assertEquals("MCQ", sent["type"].asString)
    }

    @Test
    fun aChosenReasonStaysHighlightedWhenTheDeviceTurns() {
        app.openQuestion(2)
        McqUser(app).tap(R.id.iv_report)
        app.onTop<ReportFeedbackDialogFragment>().binding.recyclerItems.getChildAt(2).performClick()
        // The dialog is rebuilt and its rows bound again from the same reasons.
        app.controller!!.recreate()
        app.idle()
        val rows = app.onTop<ReportFeedbackDialogFragment>().binding.recyclerItems
        assertEquals(listOf(2), (0 until rows.childCount).filter {
            // Robolectric's shadow records the resource a drawable was made from; only row 2 may
            // carry the highlight background.
            rows.getChildAt(it).background?.let { d -> shadowOf(d).createdFromResId } == R.drawable.bg_light_blue_rectangle
        })
    }

    @Test
    fun aRatingAndCommentOnAVideoReachTheServer() {
        // Learn, Anatomy, Brachial plexus, its first video, then the player's feedback control.
        app.openLearn("TP")
        app.textsOnceShown("Anatomy")
        app.tap("Anatomy")
        app.tap("Brachial plexus")
        app.waitForScreen(R.id.prinoVexDetailsFragment)
        app.textsOnceShown("Roots and trunks")
        app.tap("Roots and trunks")
        app.tap(app.context.getString(R.string.learn_feedback))
        val screen = app.onTop<FeedbackFragment>()
        // The rating is set straight on the bar instead of through a touch.
        screen.binding.ratingBar.rating = 4f
        // No comment yet: submit stays off.
        assertFalse(screen.binding.btnSubmit.isEnabled)
        screen.binding.etComments.setText("Clear drawing of the cords.")
        app.idle()
        screen.binding.btnSubmit.performClick()
        app.waitForRequests("POST learn/api/v1/feedback")
        val sent = feedback().single()
        // The 4f set above is sent as the whole number 4.
        assertEquals(4, sent["rating"].asInt)
        assertEquals("Clear drawing of the cords.", sent["message"].asString)
        assertEquals("VIDEO", sent["type"].asString)
        // The block id of the video opened under Roots and trunks.
        assertEquals("tt-bp", sent["sblock_id"].asString)
    }
}
