/*
 * Drives the test-prep Learn flow against the harness server's fixtures. It goes from the tab's
 * subject list into Anatomy, then to the Brachial plexus topic with its videos, download, feedback
 * and PYQs, then to its notes PDF and the subject's filters. openAnatomy and openBrachialPlexus
 * are chained setup steps. Each waits for its screen and its server request before returning, and
 * openBrachialPlexus passes useWifi as the before step and waits for the first video title. PDF
 * pages are drawn through ShadowPdfProcessor, which the class config registers.
 */
package com.zentatra.medace.learn

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.childScreen
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.PdfViewFragment
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsFragment
import com.zentatra.medace.ui.prinovex.listBinding
import com.zentatra.medace.video.download
import com.zentatra.medace.video.offlineFile
import com.zentatra.medace.video.offlineRows
import com.zentatra.medace.video.useWifi
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Jobs: the test-prep Learn tab, a subject's details, a topic's details and the notes PDF viewer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp", shadows = [ShadowPdfProcessor::class])
class TestPrepLearnTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * before runs after login and before the app starts. Tests use it to change server state or
     * device settings ahead of the first fetch.
     */
    private fun openAnatomy(plan: Boolean = true, before: () -> Unit = {}) {
        app.openLearn("TP", plan, before)
        app.textsOnceShown("Anatomy")
        app.tap("Anatomy")
        app.waitForScreen(R.id.tpSubjectDetailsFragment)
        // The subject's course request has reached the server before any caller reads its
        // chapters.
        app.waitForRequests("GET learn/api/v1/course/tp-anat")
    }

    private fun openBrachialPlexus(): PrinoVexDetailsFragment {
        openAnatomy { app.useWifi() }
        app.tap("Brachial plexus")
        // The topic fragment is returned so that tests can reach its binding and its selected
        // video.
        val topic = app.waitForScreen(R.id.prinoVexDetailsFragment) as PrinoVexDetailsFragment
        app.waitForRequests("GET learn/api/v1/course/topic/tt-bp")
        // Waiting for the first video's title gives callers a loaded topic.
        app.textsOnceShown("Roots and trunks")
        return topic
    }

    @Test
    fun learnTabListsSubjectsWithTheirProgress() {
        app.openLearn("TP")
        app.waitForRequests("GET learn/api/v1/course/list", "POST med-orch/api/v1/courses_completion_status")
        val texts = app.textsOnceShown("Pharmacology")
        // Fixture: Anatomy shows zero of three topics completed, next to the other two subjects.
        assertTrue(texts.containsAll(listOf("Anatomy", "0 of 3 topics completed", "Physiology", "Pharmacology")))
    }

    @Test
    fun subjectShowsChaptersAndTopicsAndRecordsTheRecentCourse() {
        openAnatomy()
        // Opening a subject also posts it as the user's recent course.
        app.waitForRequests("POST med-orch/api/v1/user/profile/recent_course")
        val texts = app.textsOnceShown("Shoulder region")
        assertTrue(texts.containsAll(listOf("High-yield anatomy for the entrance exam.", "Upper limb", "Brachial plexus", "Shoulder region", "Thorax", "Heart")))
        // A topic's previous-year analysis opens in its sheet.
        app.tap(app.context.getString(R.string.learn_pyq_analysis))
        // The sheet is a dialog destination, so the graph's destination is checked instead of a
        // fragment's view.
        app.waitUntil { app.childNavDestination() == R.id.previousYearAnalysisBottomSheetFragment }
        assertNotNull(app.viewWithText("Klumpke palsy"))
    }

    @Test
    fun topicListsVideosNotesAndTestsAndMarksAWatchedVideo() {
        val topic = openBrachialPlexus()
        val texts = AppHarness.visibleTexts(app.controller!!.get())
        assertTrue(texts.containsAll(listOf("Roots and trunks", "Nerve injuries", "PYQs", "3 questions", "Notes", "6 pages")))
        app.tap("Roots and trunks")
        // The tap selects the first video. Its complete icon is then clicked through the binding,
        // which sends the mark-complete POST for that video.
        topic.binding.videoLayout.ivComplete.performClick()
        app.waitForRequests("POST learn/api/v1/course/markvideocomplete/tt-bp/v-bp-1")
        assertEquals(3, topic.selectedVideo.status)
        // Its download entry opens the quality sheet; the chosen rendition is stored for this user.
        app.download("MP4 720p")
        // Both the stored row and the file must exist, so the two are polled together.
        app.waitUntil { app.offlineRows().isNotEmpty() && app.offlineFile("v-bp-1").exists() }
        // The request path carries the quality chosen in the sheet.
        assertTrue(app.server.requests().contains("GET playback/v1/media/v-bp-1/720.mp4"))
        // Row fields 0 and 2 must be the video id and the user's phone, which ties the offline
        // copy to this user.
        assertEquals(listOf("v-bp-1", com.zentatra.medace.dashboard.DashboardUser.PHONE), app.offlineRows().single().let { listOf(it[0], it[2]) })
        // Its feedback reaches the feedback screen; the Back key returns to the topic.
        app.tap(app.context.getString(R.string.learn_feedback))
        app.waitForScreen(R.id.feedbackFragment)
        app.controller!!.get().onBackPressedDispatcher.onBackPressed()
        app.waitForScreen(R.id.prinoVexDetailsFragment)
        // The PYQ card reaches the test mode choice.
        app.tap("PYQs")
        // The test mode choice is a dialog destination, read through the graph.
        app.waitUntil { app.childNavDestination() == R.id.testModeBottomSheet }
    }

    @Test
    fun notesOpenAsPdfPagesAndABrokenLinkShowsNoData() {
        openBrachialPlexus()
        app.tap("Notes")
        val pdf = app.waitForScreen(R.id.pdfViewFragment) as PdfViewFragment
        app.waitForRequests("GET notes/n-bp-1.pdf")
        // Polls until the recycler inside the PDF view holds two items. as? lets a missing child,
        // or a child of another type, keep polling instead of throwing.
        app.waitUntil { (pdf.binding.pdfView.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView)?.adapter?.itemCount == 2 }
        assertFalse(pdf.binding.layoutNoDataFound.root.isShown)
        // The same entry when the content host answers 404.
        app.controller!!.get().onBackPressedDispatcher.onBackPressed()
        app.waitForScreen(R.id.prinoVexDetailsFragment)
        // The content base is read from this property when the notes open. Changing it between the
        // two opens sends only the second fetch under gone/.
        System.setProperty("medace.cdn_url", app.server.baseUrl() + "gone/")
        app.tap("Notes")
        val broken = app.waitForScreen(R.id.pdfViewFragment) as PdfViewFragment
        app.waitForRequests("GET gone/notes/n-bp-1.pdf")
        app.waitUntil { broken.binding.layoutNoDataFound.root.isShown }
        assertEquals(View.VISIBLE, broken.binding.layoutNoDataFound.root.visibility)
    }

    @Test
    fun filtersNarrowByChapterAndByCompletion() {
        // Every video of Brachial plexus was watched on another device.
        openAnatomy {
            // These calls run before launch, so the subject's first fetch already counts Brachial
            // plexus as completed.
            for (v in listOf("v-bp-1", "v-bp-2", "v-bp-3")) app.callAsUser("POST", "learn/api/v1/course/markvideocomplete/tt-bp/$v")
        }
        assertTrue(app.textsOnceShown("Heart").containsAll(listOf("Brachial plexus", "Shoulder region", "Heart")))
        // The Completed filter leaves only the topic whose videos were all marked.
        app.tap("Completed")
        val completed = app.textsOnceShown("Brachial plexus")
        assertTrue(completed.contains("Brachial plexus"))
        assertFalse(completed.contains("Shoulder region") || completed.contains("Heart"))
        // The filter sheet narrows the list to one chapter.
        app.tap("All")
        (app.childScreen() as com.zentatra.medace.ui.prinovex.TPSubjectDetailsFragment).listBinding.ivFilter.performClick()
        // The filter icon is reached through the subject fragment's list binding, since it is not
        // matched by text.
        app.waitUntil { app.childNavDestination() == R.id.chapterAndTopicsFilterSheet }
        // tapInDialog waits until the latest showing dialog has this text, then clicks its nearest
        // clickable ancestor.
        app.tapInDialog("Thorax")
        // Picking a chapter closes the sheet and returns to the subject with only that chapter's
        // topics.
        app.waitUntil { app.childNavDestination() == R.id.tpSubjectDetailsFragment }
        val thorax = app.textsOnceShown("Heart")
        assertTrue(thorax.contains("Heart"))
        assertFalse(thorax.contains("Brachial plexus"))
    }

    @Test
    fun lockedTopicTakesAUserWithoutAPlanToTheUpgrade() {
        // Their free trial is over.
        openAnatomy(plan = false) { app.server.grantSubscription(com.zentatra.medace.dashboard.DashboardUser.PHONE, "TP", 6, -1) }
        // With the expired trial set in before, Heart is locked, and tapping it shows the pro-only
        // notice.
        app.tap("Heart")
        assertNotNull(app.viewWithText(app.context.getString(R.string.this_content_is_available_only_for_pro_users)))
        app.tap(app.context.getString(R.string.upgrade_now))
        app.waitForScreen(R.id.subscriptionDetailsFragment)
        // The locked topic's details are never requested from the server.
        assertFalse(app.server.requests().any { it.contains("course/topic/tt-heart") })
    }
}
