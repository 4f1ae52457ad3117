/*
 * Checks the Tests tab of the first course: which rows it lists and what tapping a locked or an
 * upcoming row does. The list comes from the tp-anat course test request. Each row shows a title,
 * its counts, a state and a date.
 */
package com.zentatra.medace.tests

import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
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
import org.robolectric.shadows.ShadowToast

/** Job: the Tests tab lists the course's tests with their state and dates. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class TestListTest {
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
    fun theTestsTabListsTheFirstCoursesTestsWithTheirStateAndDates() {
        mcq.openTests()
        // The list must come from the request for the tp-anat course.
        assertTrue(app.server.requests().contains("GET learn/api/v1/course/test/tp-anat"))
        val texts = mcq.texts()
        for (shown in listOf("Upper limb weekly test", "6 MCQs | 15 mins", "Live", "Thorax weekly test", "Upcoming", "Anatomy grand test"))
            assertTrue("$shown in $texts", texts.contains(shown))
        // Dates vary, so only their prefixes are matched.
        assertTrue(texts.any { it.startsWith("Expires on ") })
        assertTrue(texts.any { it.startsWith("Live on ") })
    }

    @Test
    fun aLockedTestOffersTheUpgradeAndAnUpcomingOneOnlyItsToast() {
        // plan = false opens the tab without a plan, so the grand test is locked.
        mcq.openTests(plan = false)
        mcq.tapRow("Anatomy grand test")
        assertTrue(mcq.texts().contains(app.context.getString(R.string.this_content_is_available_only_for_pro_users)))
        // btn_no closes the upgrade prompt so the next row can be tapped.
        mcq.tap(R.id.btn_no)

        mcq.tapRow("Thorax weekly test")
        assertEquals("Thorax weekly test is not live yet.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.testFragment, mcq.destination())
        // An upcoming test only shows a toast: the screen stays on testFragment and no start
        // request is sent.
        assertFalse(app.server.requests().contains("POST learn/api/v1/mcq/start"))
    }
}
