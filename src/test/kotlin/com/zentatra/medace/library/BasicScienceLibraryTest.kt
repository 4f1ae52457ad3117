/*
 * Runs the basic-science library tab (My Corner) under Robolectric against the harness's backend,
 * on a tall w411dp-h2400dp screen. openLibrary starts both tests: it logs in with program "BS" and
 * posts three bookmarks over HTTP before the dashboard launches. It then waits for the count
 * request and the "2 bookmarks" text, so the section cards are filled in before any test reads or
 * clicks them. A new AppHarness is built in setUp and stopped in tearDown.
 */
package com.zentatra.medace.library

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.constants.BookMarksType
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Jobs: the basic-science library tab (My Corner) and its bookmark lists. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class BasicScienceLibraryTest {
    /**
     * Set fresh in setUp for each test.
     */
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /** The count shown under a section card (item_* id). */
    private fun count(item: Int): String =
        texts(app.controller!!.get().findViewById<View>(item)!!).last()

    /**
     * bookmark signs its POST with the ACCESS_TOKEN pref, so these calls come after logIn and
     * before launchToDashboard, so the first count request already sees all three bookmarks.
     */
    private fun openLibrary() {
        DashboardUser.logIn(app, "BS")
        app.bookmark("""{"block_id":"u-sh-1"}""")
        app.bookmark("""{"block_id":"u-ax-1"}""")
        app.bookmark("""{"video_id":"u-sh-3"}""")
        app.launchToDashboard()
        app.openTab(R.id.pelteTixFragment)
        app.waitForRequests("POST dashboard/api/v1/bookmarks/count_by_bs")
        // The count request can finish before the cards are drawn, so this waits until the modules
        // figure is actually on screen.
        app.textsOnceShown("2 bookmarks")
    }

    @Test
    fun myCornerShowsTheBookmarkCountsAndEachSectionOpensItsList() {
        openLibrary()
        // count takes the last text inside a card: two block_id bookmarks give modules "2
        // bookmarks", one video_id gives videos "1 bookmarks", and nothing seeded gives qbanks "0
        // bookmarks".
        assertEquals("2 bookmarks", count(R.id.item_modules))
        assertEquals("1 bookmarks", count(R.id.item_videos))
        assertEquals("0 bookmarks", count(R.id.item_qbanks))
        // Each card paired with the BookMarksType its list screen must receive as the "type"
        // argument.
        val sections = mapOf(
            R.id.item_qbanks to BookMarksType.QBANKS, R.id.item_custom_test to BookMarksType.CUSTOM_TEST,
            R.id.item_modules to BookMarksType.MODULES, R.id.item_videos to BookMarksType.VIDEOS,
            R.id.item_ebook to BookMarksType.EBOOK, R.id.item_flashcard to BookMarksType.FLASHCARDS,
            R.id.item_notes to BookMarksType.NOTES,
        )
        // Each pass returns to My Corner and waits for it, so the next findViewById finds the next
        // card on the tab rather than on the list screen.
        for ((item, type) in sections) {
            app.controller!!.get().findViewById<View>(item)!!.performClick()
            app.waitForScreen(R.id.myBookmarkFragment)
            assertEquals(type, app.childNav().currentBackStackEntry!!.arguments!!.getSerializable("type"))
            app.controller!!.get().onBackPressedDispatcher.onBackPressed()
            app.waitForScreen(R.id.pelteTixFragment)
        }
        // The downloads card opens its own screen and passes the logged-in program, here "BS", as
        // programType instead of a bookmark type.
        app.controller!!.get().findViewById<View>(R.id.item_videos_downloads)!!.performClick()
        app.waitForScreen(R.id.videoDownloadsFragment)
        assertEquals("BS", app.childNav().currentBackStackEntry!!.arguments!!.getString("programType"))
    }

    @Test
    fun removingABookmarkTakesItOffTheListAndTheCount() {
        openLibrary()
        app.controller!!.get().findViewById<View>(R.id.item_modules)!!.performClick()
        app.waitForScreen(R.id.myBookmarkFragment)
        app.waitForRequests("POST dashboard/api/v1/bookmarks/filterBS")
        val list = app.textsOnceShown("Boundaries of the axilla")
        // The modules list holds both block bookmarks, but not the title from the video bookmark.
        assertTrue(list.containsAll(listOf("Articular surfaces and capsule", "Boundaries of the axilla")))
        assertFalse(list.contains("Shoulder joint walkthrough"))

        // childId makes tapRow click the row's bookmark icon, not the row itself.
        app.tapRow(R.id.rv_vertical_list, "Articular surfaces and capsule", R.id.ivBookMark)
        // The DELETE names u-sh-1, the first block seeded in openLibrary, so this row stands for
        // that bookmark.
        app.waitForRequests("DELETE med-orch/api/v1/bookmarks/u-sh-1")
        val after = AppHarness.visibleTexts(app.controller!!.get())
        assertFalse(after.contains("Articular surfaces and capsule"))
        assertTrue(after.contains("Boundaries of the axilla"))

        app.controller!!.get().onBackPressedDispatcher.onBackPressed()
        app.waitForScreen(R.id.pelteTixFragment)
        // The tab's count refreshes after returning, so this polls until modules drops from "2
        // bookmarks" to "1 bookmarks".
        app.waitUntil { count(R.id.item_modules) == "1 bookmarks" }
    }
}
