/*
 * Covers the test-prep ("TP") library: bookmark counts on My Library, Anatomy's bookmark list with
 * its category filter, and bookmarking a reviewed question into a category. openAnatomyBookmarks
 * goes through My Library, the subject landing page and Anatomy's list, waiting for each screen's
 * request in turn. The first test seeds bookmarks over HTTP before launch. The second makes its
 * bookmark through the review screen's category sheet, then backs out to Learn and checks the
 * bookmark appears in the counts and under the Moderate filter.
 */
package com.zentatra.medace.library

import android.view.View
import android.widget.TextView
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.learn.openLearn
import com.zentatra.medace.learn.tap
import com.zentatra.medace.tests.McqUser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** Jobs: the test-prep library tab, its per-subject bookmarks, and bookmarking a question into a category. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class TestPrepLibraryTest {
    /**
     * A new harness per test, built in setUp.
     */
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Read again on each access, so waits see the current screen.
     */
    private val texts get() = AppHarness.visibleTexts(app.controller!!.get())

    /** My Library, then the subjects holding MCQ/video/note bookmarks, then Anatomy's bookmarks. */
    private fun openAnatomyBookmarks(count: String) {
        app.openTab(R.id.alvaTroFragment)
        app.waitForRequests("GET dashboard/api/v1/bookmarks/count_by_tp")
        app.tapRow(R.id.rv_library, "Mcq's/videos/notes")
        app.waitForScreen(R.id.tpSubjectLandingFragment)
        // The subject counts come from a POST, so the subject row is tapped only once Anatomy is
        // shown.
        app.waitForRequests("POST dashboard/api/v1/bookmarks/course_wise_count")
        app.textsOnceShown("Anatomy")
        app.tapRow(R.id.rv_bookmark_subjects, count)
        app.waitForScreen(R.id.tpMyBookMarkFragment)
        app.waitForRequests("POST dashboard/api/v1/bookmarks/filterTP")
    }

    @Test
    fun subjectBookmarksAreListedAndTheFilterSheetNarrowsThem() {
        DashboardUser.logIn(app, "TP")
        // Two question bookmarks on block pyq-bp, filed Easy and Difficult, plus one video, give
        // the "3 bookmarks" total checked below.
        app.bookmark("""{"pblock_id":"bp1","block_id":"pyq-bp","category":"Easy"}""")
        app.bookmark("""{"pblock_id":"bp2","block_id":"pyq-bp","category":"Difficult"}""")
        app.bookmark("""{"video_id":"v-bp-1"}""")
        app.launchToDashboard()
        app.openTab(R.id.alvaTroFragment)
        assertTrue(app.textsOnceShown("3 bookmarks").containsAll(listOf("Mcq's/videos/notes", "3 bookmarks")))
        openAnatomyBookmarks("3 bookmarks")
        val pyqs = app.textsOnceShown("Erb palsy involves which roots?")
        assertTrue(pyqs.contains("Winging of the scapula follows injury to which nerve?"))
        // The list shows the chapter and topic label along with each question.
        assertTrue(pyqs.contains("Upper limb | Brachial plexus"))

        // The filter opens from the activity's toolbar menu item, as a bottom sheet in the child
        // graph.
        shadowOf(app.controller!!.get()).clickMenuItem(R.id.menu_filter)
        app.waitForScreen(R.id.tpBookmarkFilterBottomSheetFragment)
        app.tapRow(R.id.rv_list, "Easy")
        app.waitForScreen(R.id.tpMyBookMarkFragment)
        // Choosing "Easy" removes the Erb palsy question and keeps the winging one, so the filter
        // narrows the list instead of reloading all of it.
        app.waitUntil { !texts.contains("Erb palsy involves which roots?") }
        assertTrue(texts.contains("Winging of the scapula follows injury to which nerve?"))
    }

    @Test
    fun aQuestionBookmarkedIntoACategoryShowsInTheCountsAndTheList() {
        // Learn, Anatomy, Brachial plexus: its PYQ card, once taken, opens the summary, then the review of
        // question 3, whose bookmark icon opens the category sheet.
        val mcq = McqUser(app)
        // The answer for bp3 on pyq-bp is submitted elsewhere before Learn opens, so the PYQ card
        // offers a taken test's summary.
        app.openLearn("TP") { mcq.submitElsewhere("pyq-bp", mapOf("bp3" to 1)) }
        app.textsOnceShown("Anatomy")
        app.tap("Anatomy")
        app.tap("Brachial plexus")
        mcq.awaitRequest("GET learn/api/v1/course/topic/tt-bp")
        mcq.tap(R.id.card_topic_pyq)
        mcq.waitFor(R.id.tpTestSummary)
        mcq.tapRow("Claw hand with loss of thenar muscles points to a lesion of")
        mcq.waitFor(R.id.pelviRenReviewFragment)
        mcq.awaitRequest("POST learn/api/v1/mcq")
        mcq.tap(R.id.iv_bookmark)
        mcq.waitFor(R.id.testBookMarkCategoryBSFragment)
        // The category sheet is a dialog, so its views are read from the window's decor view, not
        // the activity's.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(sheet).contains("Question no: 3"))
        // The three pattern views share inner ids, so the Moderate one is found by its tv_easy
        // label; single fails if none or more than one match.
        val moderate = listOf(R.id.easyTestPattern, R.id.moderateTestPattern, R.id.difficultTestPattern)
            .map { sheet.findViewById<View>(it)!! }
            .single { it.findViewById<TextView>(R.id.tv_easy)!!.text == "Moderate" }
        moderate.findViewById<View>(R.id.iv_story_background)!!.performClick()
        // The bookmark counts as made once its POST reaches the server.
        app.waitForRequests("POST med-orch/api/v1/bookmarks")
        // The Back key closes the sheet, then leads back through the review, summary, topic and subject to Learn.
        ShadowDialog.getLatestDialog().onBackPressed()
        // Each screen is waited for before Back is pressed, so every press goes to the expected
        // screen.
        for (screen in listOf(R.id.pelviRenReviewFragment, R.id.tpTestSummary, R.id.prinoVexDetailsFragment, R.id.tpSubjectDetailsFragment)) {
            app.waitForScreen(screen)
            app.controller!!.get().onBackPressedDispatcher.onBackPressed()
        }
        app.waitForScreen(R.id.velreFenFragment)
        // Only the newly bookmarked question exists, so Anatomy's row now reads "1 bookmarks".
        openAnatomyBookmarks("1 bookmarks")
        app.textsOnceShown("Claw hand with loss of thenar muscles points to a lesion of")
        // The filterTP total before filtering, so a new list request can be told apart from the
        // first load.
        val loads = app.server.requests().count { it == "POST dashboard/api/v1/bookmarks/filterTP" }
        shadowOf(app.controller!!.get()).clickMenuItem(R.id.menu_filter)
        app.waitForScreen(R.id.tpBookmarkFilterBottomSheetFragment)
        app.tapRow(R.id.rv_list, "Moderate")
        // Choosing "Moderate" must cause another filterTP request, and the question must still be
        // listed under that category.
        app.waitUntil { app.server.requests().count { it == "POST dashboard/api/v1/bookmarks/filterTP" } > loads }
        app.idle(300)
        assertTrue(texts.contains("Claw hand with loss of thenar muscles points to a lesion of"))
    }
}
