/*
 * Opens the PYQ mode sheet of a topic and starts its set in test mode or in practice mode.
 * openModes walks from Learn to the brachial plexus topic, waits for its topic request, taps the
 * PYQ card and returns the sheet. Each test picks an item and presses the sheet's button. Test
 * mode must show the timer, save answers and hide the explanation. Practice hides the timer,
 * submits each answer, and shows the right option and the explanation.
 */
package com.zentatra.medace.tests

import android.view.View
import android.webkit.WebView
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.learn.openLearn
import com.zentatra.medace.learn.tap
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.pyqs.TestModeBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: a topic's PYQ set is started in the mode the user picks (practice or test). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class TestModeTest {
    private lateinit var app: AppHarness
    private lateinit var mcq: McqUser

    @Before
    fun setUp() {
        app = AppHarness()
        mcq = McqUser(app)
    }

    @After
    fun tearDown() = app.stop()

    /** Learn, Anatomy, the topic screen of the brachial plexus, then its PYQ card. */
    private fun openModes(): TestModeBottomSheet {
        // Learn opens for the "TP" course. textsOnceShown waits for the Anatomy text before it is
        // tapped.
        app.openLearn("TP")
        app.textsOnceShown("Anatomy")
        app.tap("Anatomy")
        app.tap("Brachial plexus")
        mcq.awaitRequest("GET learn/api/v1/course/topic/tt-bp")
        mcq.tap(R.id.card_topic_pyq)
        mcq.waitFor(R.id.testModeBottomSheet)
        // Callers use the sheet's binding directly, so the destination must be this bottom sheet.
        return mcq.screen() as TestModeBottomSheet
    }

    @Test
    fun testModeOpensTheTimedTest() {
        val sheet = openModes()
        // itemTwo is the test choice. The button confirms it, and the set then starts with the
        // start request.
        sheet.binding.itemTwo.secondaryView.performClick()
        sheet.binding.button.performClick()
        mcq.awaitRequest("POST learn/api/v1/mcq/start")
        mcq.waitFor(R.id.pelviRenFragment)
        mcq.awaitRequest("POST learn/api/v1/mcq/review/list")
        assertTrue(mcq.texts().contains("Winging of the scapula follows injury to which nerve?"))
        assertTrue(mcq.view(R.id.txt_timer).isShown)
        mcq.choose(1)
        // A test keeps its answers to itself until it is submitted.
        mcq.awaitRequest("POST learn/api/v1/mcq/test/save")
        assertEquals(View.GONE, mcq.view(R.id.tv_view_explanation).visibility)
    }

    @Test
    fun aWrongPracticeAnswerShowsTheRightOneAndTheExplanation() {
        val sheet = openModes()
        // itemOne is practice. No start request is awaited on this path.
        sheet.binding.itemOne.secondaryView.performClick()
        sheet.binding.button.performClick()
        mcq.waitFor(R.id.pelviRenFragment)
        mcq.awaitRequest("POST learn/api/v1/mcq/review/list")
        assertEquals(View.GONE, mcq.view(R.id.txt_timer).visibility)
        mcq.choose(1)
        // In practice an answer is submitted at once, to pratice/submit.
        mcq.awaitRequest("POST learn/api/v1/mcq/pratice/submit")
        // Option 0 is the right one, and option 1 the chosen, wrong one.
        assertEquals(mcq.color(R.color.green_1), mcq.optionStroke(0))
        assertEquals(mcq.color(R.color.red_1), mcq.optionStroke(1))
        assertTrue(mcq.texts().contains("100%"))
        // Two seconds of idle let the explanation show and load before it is checked.
        app.idle(2_000)
        val explanation = mcq.view(R.id.web_explanation) as WebView
        assertTrue(explanation.isShown)
        assertEquals("https://content-cdn.example/explanations/bp1.html", shadowOf(explanation).lastLoadedUrl)
    }
}
