/*
 * Exercises search for both programs: test prep ("TP") calls learn/api/v1/search and basic science
 * ("BS") calls med-orch/api/v1/search. Each test logs in, launches the dashboard, reaches
 * tpSearchFragment from the home icon or the library menu, and types into the SearchView. Typing
 * without submit requests suggestions; submitting requests results. Progress is checked by
 * counting the requests the harness server has seen. Recent searches are checked by the rows
 * shown, their order and no new request, and a locked result must open the subscription screen.
 */
package com.zentatra.medace.library

import android.view.View
import androidx.appcompat.widget.SearchView
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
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

/** Job: search of both products, with suggestions, results, recent searches and locked results. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class SearchTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * A getter, so it reads the screen again on each use instead of keeping an old list.
     */
    private val texts get() = AppHarness.visibleTexts(app.controller!!.get())
    private val box get() = app.controller!!.get().findViewById<SearchView>(R.id.search_view)!!

    /** Taps the search icon of the home. */
    private fun openSearch() {
        val activity = app.controller!!.get()
        // The home icon may not be shown yet right after launch, so the click waits for it.
        app.waitUntil { activity.findViewById<View>(R.id.iv_search)?.isShown == true }
        activity.findViewById<View>(R.id.iv_search)!!.performClick()
        app.waitForScreen(R.id.tpSearchFragment)
    }

    /**
     * setQuery with submit false only changes the text, which asks for suggestions; with true it
     * also submits the query, which asks for results.
     */
    private fun type(text: String, submit: Boolean = false) {
        box.setQuery(text, submit)
        app.idle(300)
    }

    /**
     * Counts exact path matches, so repeated requests are seen; "served" in LoginFlow only tests
     * whether one path ending is present.
     */
    private fun served(path: String) = app.server.requests().count { it == path }

    @Test
    fun testPrepSuggestsFindsOpensAndRemembersTheQuery() {
        DashboardUser.logIn(app, "TP")
        app.launchToDashboard()
        openSearch()
        type("hea")
        app.waitForRequests("GET learn/api/v1/search/suggest")
        // The "hea" prefix must bring up the "Heart" suggestion.
        assertTrue(app.textsOnceShown("Heart").contains("Heart"))
        type("heart", submit = true)
        app.waitForRequests("GET learn/api/v1/search/result")
        assertTrue(app.textsOnceShown("Anatomy | Thorax").containsAll(listOf("Anatomy | Thorax", "Heart")))
        // Opening a test-prep result leads to the topic screen, which loads tt-heart.
        app.tapRow(R.id.rv_search_results, "Anatomy | Thorax")
        app.waitForScreen(R.id.prinoVexDetailsFragment)
        app.waitForRequests("GET learn/api/v1/course/topic/tt-heart")

        // Back on the search screen, another query is searched there.
        app.controller!!.get().onBackPressedDispatcher.onBackPressed()
        app.waitForScreen(R.id.tpSearchFragment)
        type("brachial")
        app.textsOnceShown("Brachial plexus")
        type("brachial", submit = true)
        // The count must reach 2, one result request for "heart" and one for "brachial", so the
        // second search is known to have been made.
        app.waitUntil { served("GET learn/api/v1/search/result") == 2 }
        assertTrue(app.textsOnceShown("Anatomy | Upper limb").contains("Anatomy | Upper limb"))

        // Next time the query is offered as a recent search, which searches it again.
        app.controller!!.get().findViewById<View>(R.id.iv_back)!!.performClick()
        app.waitForScreen(R.id.tpDashboardFragment)
        openSearch()
        // Tapping the remembered "heart" searches again through search/get, a different path from
        // the submit's search/result.
        app.tapRow(R.id.rv_recent_searches, "heart")
        app.waitForRequests("GET learn/api/v1/search/get")
        assertTrue(app.textsOnceShown("Anatomy | Thorax").contains("Anatomy | Thorax"))
    }

    @Test
    fun basicScienceSuggestsCategoriesAndOpensAResult() {
        DashboardUser.logIn(app, "BS")
        app.launchToDashboard()
        openSearch()
        type("shoulder")
        // Basic science sends its requests to med-orch, not learn.
        app.waitForRequests("GET med-orch/api/v1/search/suggest")
        // The suggestion row "shoulder learn" runs the result search without a typed submit.
        app.tapRow(R.id.rv_search_suggestions, "shoulder learn")
        app.waitForRequests("GET med-orch/api/v1/search/result")
        val results = app.textsOnceShown("Shoulder joint walkthrough")
        assertTrue(results.containsAll(listOf("Shoulder joint", "Articular surfaces and capsule", "Shoulder joint walkthrough")))
        // Results are narrowed to shoulder matches; the upper-limb revision item is not among
        // them.
        assertFalse(results.contains("Upper limb revision"))
        app.tapRow(R.id.rv_search_results, "Shoulder joint")
        // A basic-science result opens topicDetailsFragment, while a test-prep one opens
        // prinoVexDetailsFragment.
        app.waitForScreen(R.id.topicDetailsFragment)
        app.waitForRequests("GET med-orch/api/v1/topic")
    }

    @Test
    fun emptyAndUnmatchedQueriesAndTheRecentSearchesKept() {
        DashboardUser.logIn(app, "TP")
        app.launchToDashboard()
        openSearch()
        // Each query waits until the result count rises above its count before the submit, so
        // every submit is known to have reached the server before the next one is typed.
        for (query in listOf("heart", "cardiac", "brachial", "zzzz")) {
            val before = served("GET learn/api/v1/search/result")
            type(query, submit = true)
            app.waitUntil { served("GET learn/api/v1/search/result") > before }
            app.idle(300)
        }
        // Nothing matched the last query: the empty state.
        assertTrue(texts.containsAll(listOf("No results found", "Try another word or check the spelling")))

        // An empty box asks nothing and shows the last three queries, newest first.
        val requests = app.server.requests().size
        type("")
        val recent = app.controller!!.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_recent_searches)!!
        assertTrue(recent.isShown)
        // Four queries were made but only three rows come back, newest first, so the oldest,
        // "heart", is gone.
        assertEquals(listOf("zzzz", "brachial", "cardiac"), (0 until recent.childCount).map { texts(recent.getChildAt(it)).first() })
        assertFalse(texts.contains("No results found"))
        // An equal total means clearing the box made no request.
        assertEquals(requests, app.server.requests().size)
    }

    @Test
    fun aLockedResultTakesTheUpgradePath() {
        // Logging in with plan false and then granting the subscription gives a user whose home is
        // hidden, so search is reached from the library tab.
        DashboardUser.logIn(app, "BS", plan = false)
        app.server.grantSubscription(DashboardUser.PHONE, "BS", 6, -1)
        app.launchToDashboard()
        // The expired plan hides the home; the library's search menu stays.
        app.openTab(R.id.pelteTixFragment)
        // The library's toolbar menu item opens the same search screen as the home icon.
        shadowOf(app.controller!!.get()).clickMenuItem(R.id.searchMenuItem)
        app.waitForScreen(R.id.tpSearchFragment)
        // Searched once the typed text's suggestions came, so their answer can't come after the results.
        type("heart")
        app.waitForRequests("GET med-orch/api/v1/search/suggest")
        type("heart", submit = true)
        app.waitForRequests("GET med-orch/api/v1/search/result")
        app.tapRow(R.id.rv_search_results, "Heart in situ")
        // Tapping a locked result opens subscriptionDetailsFragment instead of the content.
        app.waitForScreen(R.id.subscriptionDetailsFragment)
    }
}
