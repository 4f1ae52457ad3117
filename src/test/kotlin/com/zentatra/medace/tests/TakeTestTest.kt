package com.zentatra.medace.tests

import android.os.Looper
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Job: taking a scheduled test (answers saved, marked for review, the question grid, submit), with
 * its pause and resume, clearing a response, the timer running out and a failed save or submit.
 * The "Upper limb weekly test" has six questions (answers A, A, B, A, B, C) and 15 minutes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class TakeTestTest {
    private lateinit var app: AppHarness
    private lateinit var mcq: McqUser

    @Before
    fun setUp() {
        app = AppHarness()
        mcq = McqUser(app)
    }

    @After
    fun tearDown() = app.stop()

    private fun startWeeklyTest() {
        mcq.openTests()
        mcq.tapRow("Upper limb weekly test")
        mcq.waitFor(R.id.pelviRenFragment)
        mcq.awaitRequest("POST learn/api/v1/mcq/review/list")
    }

    /** From the question on screen to the submit dialog (Next up to the last question, then Submit). */
    private fun openSubmit() {
        while (mcq.destination() == R.id.pelviRenFragment) mcq.tap(R.id.btnNext)
        mcq.waitFor(R.id.submitTestDialogFragment)
        mcq.awaitRequest("POST learn/api/v1/mcq/review/grid")
    }

    private fun submitAndOpenSummary() {
        openSubmit()
        mcq.tap(R.id.btnYes)
        mcq.awaitRequest("POST learn/api/v1/mcq/test/submit")
        mcq.waitFor(R.id.tpTestSummary)
        mcq.awaitRequest("POST learn/api/v1/mcq/summary")
    }

    @Test
    fun answersAreSavedTheGridMovesAndSkippedQuestionsCountAsSkipped() {
        startWeeklyTest()
        mcq.choose(0)
        mcq.tap(R.id.btnNext)
        mcq.choose(1)
        mcq.tap(R.id.btnNext)
        mcq.tap(R.id.txtMarkForReview)
        mcq.awaitRequest("POST learn/api/v1/mcq/test/save", 3)

        mcq.tap(R.id.ivQuestions)
        mcq.waitFor(R.id.pelviRenBottomSheetFragment)
        mcq.awaitRequest("POST learn/api/v1/mcq/review/grid")
        assertEquals("2", (mcq.view(R.id.txt_answered_v) as android.widget.TextView).text.toString())
        assertEquals("1", (mcq.view(R.id.txt_marked_review_v) as android.widget.TextView).text.toString())
        mcq.tapRow("6")
        mcq.waitFor(R.id.pelviRenFragment)
        assertTrue(mcq.texts().contains("Most common direction of shoulder dislocation"))

        mcq.tap(R.id.btnNext)
        mcq.waitFor(R.id.submitTestDialogFragment)
        mcq.awaitRequest("POST learn/api/v1/mcq/review/grid", 2)
        assertTrue(mcq.texts().containsAll(listOf("2", "4", app.context.getString(R.string.tests_skipped))))
        mcq.tap(R.id.btnYes)
        mcq.waitFor(R.id.tpTestSummary)
        mcq.awaitRequest("POST learn/api/v1/mcq/summary")
        // One right (+4), one wrong (-1) of six questions: 3 of 24 marks; the other four are skipped.
        assertTrue(mcq.texts().containsAll(listOf("01 Correct", "01 Incorrect", "4 Skipped")))
    }

    @Test
    fun aPausedTestResumesWithItsAnswers() {
        startWeeklyTest()
        mcq.choose(0)
        mcq.awaitRequest("POST learn/api/v1/mcq/test/save")
        mcq.tap(R.id.iv_close)
        mcq.tap(R.id.btn_yes)
        mcq.awaitRequest("POST learn/api/v1/mcq/pause")
        mcq.waitFor(R.id.testFragment)
        mcq.awaitRequest("GET learn/api/v1/course/test/tp-anat", 2)
        assertTrue(mcq.texts().contains("Resume"))

        mcq.tapRow("Upper limb weekly test")
        mcq.waitFor(R.id.pelviRenFragment)
        mcq.awaitRequest("POST learn/api/v1/mcq/review/list", 2)
        openSubmit()
        assertEquals("1", (mcq.view(R.id.answered).findViewById<android.widget.TextView>(R.id.tv_numOfAns))!!.text.toString())
    }

    @Test
    fun clearingAResponseRemovesItFromTheScore() {
        startWeeklyTest()
        mcq.choose(0)
        mcq.awaitRequest("POST learn/api/v1/mcq/test/save")
        mcq.choose(0)
        mcq.awaitRequest("POST learn/api/v1/mcq/test/clearResponse")
        submitAndOpenSummary()
        assertTrue(mcq.texts().containsAll(listOf("00 Correct", "6 Skipped")))
    }

    @Test
    fun whenTheTimeRunsOutWhatWasAnsweredIsSubmitted() {
        startWeeklyTest()
        mcq.choose(0)
        mcq.awaitRequest("POST learn/api/v1/mcq/test/save")
        // Second by second, so the clock the waits above have moved on can't pass the dialog's 5 s too.
        repeat(15 * 60) {
            if (mcq.destination() != R.id.timesUpDialogFragment) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        mcq.waitFor(R.id.timesUpDialogFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        mcq.awaitRequest("POST learn/api/v1/mcq/test/submit")
        mcq.waitFor(R.id.tpTestSummary)
        mcq.awaitRequest("POST learn/api/v1/mcq/summary")
        assertTrue(mcq.texts().containsAll(listOf("01 Correct", "00 Incorrect", "5 Skipped")))
    }

    @Test
    fun aFailedSaveOrSubmitTakesTheErrorPath() {
        startWeeklyTest()
        // Past the test's 15 minutes on the server's clock, an answer is refused.
        app.server.advanceClock(17 * 60)
        mcq.choose(0)
        mcq.awaitRequest("POST learn/api/v1/mcq/test/save")
        assertEquals("Time is over for this test.", ShadowToast.getTextOfLatestToast())

        // Submitted on another device meanwhile: submitting here is refused and no summary opens.
        mcq.submitElsewhere("st-anat-1", emptyMap())
        openSubmit()
        mcq.tap(R.id.btnYes)
        mcq.awaitRequest("POST learn/api/v1/mcq/test/submit", 2)
        app.idle(500)
        assertEquals(R.id.submitTestDialogFragment, mcq.destination())
    }
}
