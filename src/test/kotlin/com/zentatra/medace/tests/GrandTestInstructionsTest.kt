/*
 * Tests a grand test's instructions screen, reached from the Tests tab by a user with a plan,
 * using McqUser. The test checks the question count, duration, marking and first instruction line,
 * and that nothing has started yet. It then taps start and waits for the start request, the
 * question screen and the review list, and checks the first question.
 */
package com.zentatra.medace.tests

import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: a grand test shows its instructions and marking, and starts from there. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class GrandTestInstructionsTest {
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
    fun theInstructionsShowTheMarkingAndStartTheTest() {
        mcq.openTests()
        mcq.tapRow("Anatomy grand test")
        mcq.waitFor(R.id.gtInstructionsFragment)
        val texts = mcq.texts()
        // The values are five questions (as in "1/5" later), the time, the marks for a right and a
        // wrong answer, and the first line of the app's own instructions.
        for (shown in listOf("5", "30 mins", "+4", "-1", app.context.resources.getStringArray(R.array.tests_gt_instructions)[0]))
            assertTrue("$shown in $texts", texts.contains(shown))
        // The test must not start before the button is tapped.
        assertTrue(app.server.requests().none { it == "POST learn/api/v1/mcq/start" })

        mcq.tap(R.id.btnStartTest)
        mcq.awaitRequest("POST learn/api/v1/mcq/start")
        mcq.waitFor(R.id.pelviRenFragment)
        // The question screen loads its questions with this call, so the texts are read only after
        // it has been served.
        mcq.awaitRequest("POST learn/api/v1/mcq/review/list")
        assertTrue(mcq.texts().containsAll(listOf("1/5", "The medial cord continues as the")))
    }
}
