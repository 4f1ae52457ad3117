package com.zentatra.medace.subjective

import com.google.gson.JsonParser
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.ReportFeedback
import com.zentatra.medace.api.tptopicdetails.Video
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.feedback.FeedbackFragment
import com.zentatra.medace.ui.reportfeedback.ReportFeedbackDialogFragment
import app.pelviren.internal.ActionPelviRenToReportFeedbackDialog
import app.prinovex.ActionPrinoVexDetailsFragmentToFeedbackFragment
import medace.server.Stored
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Job: reporting a question and giving content feedback. The MCQ test screen and the topic screen
 * that open these (issues 12 and 11) are stood for by their own directions, from the Tests tab
 * and the home.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class FeedbackTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    private fun feedback() = Stored.feedback(app.server, DashboardUser.PHONE).map { JsonParser.parseString(it).asJsonObject }

    @Test
    fun aReportWithTheChosenReasonAndTextReachesTheServer() {
        app.openTestsTab("TP")
        val reasons = app.context.resources.getStringArray(R.array.tests_report_reasons).mapIndexed { i, n -> ReportFeedback(i + 1, n, false) }
        val report = ActionPelviRenToReportFeedbackDialog(app.context.getString(R.string.report_feedback), 2, reasons.toTypedArray(), "bp2", "bp2")
        app.childNav().navigate(R.id.reportFeedbackDialogFragment, report.arguments)
        val dialog = app.onTop<ReportFeedbackDialogFragment>()
        // Nothing chosen or written (blank text included): submit stays off.
        assertFalse(dialog.binding.submitButton.isEnabled)
        dialog.binding.feedbackLayout.etEnterTextHere.setText("   ")
        app.idle()
        assertFalse(dialog.binding.submitButton.isEnabled)
        dialog.binding.recyclerItems.getChildAt(2).performClick()
        dialog.binding.feedbackLayout.etEnterTextHere.setText("The explanation names the wrong trunk.")
        app.idle()
        assertTrue(dialog.binding.submitButton.isEnabled)
        dialog.binding.submitButton.performClick()
        app.waitForRequests("POST learn/api/v1/feedback")
        app.waitUntil { !dialog.isAdded }
        val sent = feedback().single()
        assertEquals("3", sent["issue"].asString)
        assertEquals("The explanation names the wrong trunk.", sent["message"].asString)
        assertEquals("bp2", sent["mcq_id"].asString)
        assertEquals("MCQ", sent["type"].asString)
    }

    @Test
    fun aRatingAndCommentOnAVideoReachTheServer() {
        DashboardUser.logIn(app, "TP")
        app.launchToDashboard()
        val video = Video(videoId = "v-bp-1", videoDuration = "12:40", status = 0, title = "Roots and trunks", desc = null, posterImg = "tp/anat.png",
            bookmarkId = null, note = null, feedbackId = null, currentTrackPosition = 0L)
        app.childNav().navigate(R.id.feedbackFragment, ActionPrinoVexDetailsFragmentToFeedbackFragment("tt-bp", video).arguments)
        val screen = app.onTop<FeedbackFragment>()
        screen.binding.ratingBar.rating = 4f
        // No comment yet: submit stays off.
        assertFalse(screen.binding.btnSubmit.isEnabled)
        screen.binding.etComments.setText("Clear drawing of the cords.")
        app.idle()
        screen.binding.btnSubmit.performClick()
        app.waitForRequests("POST learn/api/v1/feedback")
        val sent = feedback().single()
        assertEquals(4, sent["rating"].asInt)
        assertEquals("Clear drawing of the cords.", sent["message"].asString)
        assertEquals("VIDEO", sent["type"].asString)
        assertEquals("tt-bp", sent["sblock_id"].asString)
    }
}
