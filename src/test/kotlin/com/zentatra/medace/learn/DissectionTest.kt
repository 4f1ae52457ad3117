/*
 * Covers the basic-science dissection videos reached from the home's view-all link. That means the
 * full list, the count of videos per region, one region's list and one video's details.
 * openDissections logs in and may replace the plan with an expired trial before launch. It then
 * waits for the home reply and clicks the link through the home fragment's binding. The second
 * test checks that a locked video leads to the upgrade and never fetches its details.
 */
package com.zentatra.medace.learn

import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childScreen
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: dissection videos by region, a region's videos and one video. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class DissectionTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /** The basic-science home's "view all" of its dissection videos (a user with a plan, else one whose free trial is over). */
    private fun openDissections(plan: Boolean = true) {
        DashboardUser.logIn(app, "BS", plan)
        // This runs before launch, so the dashboard's first subscription fetch finds the trial
        // already over; -1 is the value these tests use for an expired trial.
        if (!plan) app.server.grantSubscription(DashboardUser.PHONE, "BS", 6, -1)
        app.launchToDashboard()
        // The home reply must have arrived before the view-all link is clicked through the
        // fragment's binding.
        app.waitForRequests("GET med-orch/api/v1/home")
        (app.childScreen() as BasicScienceDashboardFragment).binding.tvViewAllDissectionVideos.performClick()
        app.waitForScreen(R.id.bsDissectionListFragment)
    }

    @Test
    fun regionsLeadToTheirVideosAndOneVideo() {
        openDissections()
        // The full list comes from a POST, while one region's list later comes from a GET.
        app.waitForRequests("POST med-orch/api/v1/dissection")
        val all = app.textsOnceShown("Heart in situ")
        assertTrue(all.containsAll(listOf("Axilla dissection", "Front of arm", "Mediastinum", "Heart in situ")))
        app.tap("Region")
        app.waitForRequests("GET dashboard/api/v1/dissection/count")
        // Waits for the last region's count. The fixture has three Upper Limb videos and two
        // Thorax ones, and both must appear.
        assertTrue(app.textsOnceShown("2 videos").containsAll(listOf("Upper Limb", "3 videos", "Thorax", "2 videos")))
        app.tap("Thorax")
        app.waitForScreen(R.id.dissectionVideoModulesFragment)
        app.waitForRequests("GET dashboard/api/v1/dissection")
        val thorax = app.textsOnceShown("Heart in situ")
        assertTrue(thorax.containsAll(listOf("Mediastinum", "Heart in situ")))
        // Only the tapped region's videos remain, so an upper-limb video is absent.
        assertFalse(thorax.contains("Axilla dissection"))
        app.tap("Mediastinum")
        app.waitForScreen(R.id.DissectionVideoDetailsFragment)
        // The details are fetched by the video's id, which forms the last part of the path.
        app.waitForRequests("GET dashboard/api/v1/dissection/d-med")
        assertTrue(app.textsOnceShown("Superior and posterior mediastinum.").contains("Superior and posterior mediastinum."))
    }

    @Test
    fun aLockedVideoTakesAUserWithoutAPlanToTheUpgrade() {
        openDissections(plan = false)
        app.textsOnceShown("Heart in situ")
        app.tap("Heart in situ")
        // A locked video shows the pro-only notice instead of opening its details.
        assertNotNull(app.viewWithText(app.context.getString(R.string.this_content_is_available_only_for_pro_users)))
        app.tap(app.context.getString(R.string.upgrade_now))
        app.waitForScreen(R.id.subscriptionDetailsFragment)
        // No details request for the locked video ever reaches the server.
        assertFalse(app.server.requests().any { it.contains("dissection/d-heart") })
    }
}
