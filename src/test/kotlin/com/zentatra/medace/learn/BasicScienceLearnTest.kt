/*
 * Walks a basic-science user through Learn. The path goes from the tab's course list to a course's
 * topics, then to a topic's Overview, Study and Resource Center tabs, and finally to a study
 * unit's web page with its bookmark. The LearnSupport helpers tap by visible text and wait on
 * named screens and requests, so each step waits for the app instead of guessing a delay.
 * openShoulderJoint is the shared path to the topic screen for three tests. The last test sets an
 * expired trial before launch and checks the refusal toast.
 */
package com.zentatra.medace.learn

import android.webkit.CookieManager
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.dashboard.viewWithText
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.topic.TopicListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Jobs: the basic-science Learn tab, a course's topic list, a topic's tabs and its LMS pages with their bookmark. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class BasicScienceLearnTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /** Learn tab, a course, then a topic: the screen that shows its tabs. */
    private fun openShoulderJoint() {
        app.openLearn("BS")
        // Waits until the course title is drawn so the tap can find it; tap throws with the
        // visible texts when it cannot.
        app.textsOnceShown("Upper Limb")
        app.tap("Upper Limb")
        app.waitForScreen(R.id.topicListFragment)
        app.tap("Shoulder joint")
        app.waitForScreen(R.id.topicDetailsFragment)
        // Both the topic fetch and the completion-status POST have reached the server before
        // callers look at the tabs.
        app.waitForRequests("GET med-orch/api/v1/topic", "POST med-orch/api/v1/topics_completion_status")
    }

    @Test
    fun learnTabListsCoursesAndProgramsAndOpensSearch() {
        app.openLearn("BS")
        // The Learn tab's data comes from the home request, which is waited for before the texts
        // are read.
        app.waitForRequests("GET med-orch/api/v1/home")
        val texts = app.textsOnceShown("Cardiovascular Physiology")
        assertTrue(texts.containsAll(listOf("Upper Limb", "Thorax", "Cardiovascular Physiology", "Anatomy", "Physiology")))
        // Fixture progress: none of the three topics is completed for this user.
        assertTrue(texts.contains("0 of 3 topics completed"))
        // The search screen opens from a toolbar menu item, not from a view on the page.
        app.tapMenu(R.id.searchMenuItem)
        app.waitForScreen(R.id.tpSearchFragment)
    }

    @Test
    fun courseShowsItsTopicsAndPrimerVideo() {
        app.openLearn("BS")
        app.textsOnceShown("Upper Limb")
        app.tap("Upper Limb")
        // The fragment is kept so that its binding can show whether the primer video view is on
        // screen.
        val list = app.waitForScreen(R.id.topicListFragment) as TopicListFragment
        val texts = app.textsOnceShown("Elbow and cubital fossa")
        // The (3) matches the three topics listed under Upper Limb.
        assertTrue(texts.containsAll(listOf("Upper Limb", "(3)", "Shoulder joint", "Axilla and brachial plexus", "Elbow and cubital fossa")))
        assertTrue(list.binding.videoView.isShown)
        app.tap("Axilla and brachial plexus")
        app.waitForScreen(R.id.topicDetailsFragment)
        app.waitForRequests("GET med-orch/api/v1/topic")
        assertTrue(app.textsOnceShown("Axilla and brachial plexus").contains("Axilla and brachial plexus"))
    }

    @Test
    fun topicShowsOverviewStudyAndResourceTabs() {
        openShoulderJoint()
        // The overview page of the topic comes first.
        assertEquals("https://prod.courseware.example/xblock/t-shoulder?show_title=0&recheck_access=1&view=student_view",
            shadowOf(app.shownWebViews().single()).lastLoadedUrl)
        // Tabs are switched by tapping their labels, and the Study list is read only once a unit
        // title has appeared.
        app.tap("Study")
        val texts = app.textsOnceShown("Ligaments and bursae")
        assertTrue(texts.containsAll(listOf("Articular surfaces and capsule", "Ligaments and bursae")))
        app.tap("Resource Center")
        assertNotNull(app.viewWithText("Shoulder joint walkthrough"))
    }

    @Test
    fun studyUnitOpensItsLmsPageWithTheSessionAndTogglesItsBookmark() {
        openShoulderJoint()
        app.tap("Study")
        app.tap("Ligaments and bursae")
        // single() requires exactly one shown web view. lastLoadedUrl is the URL its shadow
        // recorded as loaded.
        val url = shadowOf(app.shownWebViews().single()).lastLoadedUrl
        assertEquals("https://prod.courseware.example/xblock/u-sh-2?show_title=0&recheck_access=1&view=student_view", url)
        // The platform cookie store must hold a session cookie for that URL. A missing cookie
        // reads as empty and fails the check instead of throwing.
        assertTrue(CookieManager.getInstance().getCookie(url).orEmpty().contains("sessionid="))
        app.tapMenu(R.id.menu_bookmark)
        // The first tap adds the bookmark with a POST and asks nothing.
        app.waitForRequests("POST med-orch/api/v1/bookmarks")
        // Tapped again, it asks first, then removes the bookmark it made.
        app.tapMenu(R.id.menu_bookmark)
        app.tap(app.context.getString(R.string.yes))
        // The DELETE path ends with the bookmark's id, so only its prefix is matched, and polling
        // covers the delay after the confirmation.
        app.waitUntil { app.server.requests().any { it.startsWith("DELETE med-orch/api/v1/bookmarks/") } }
    }

    @Test
    fun anotherTopicOpensAfterAStudyUnitOfTheFirst() {
        openShoulderJoint()
        app.tap("Study")
        app.tap("Ligaments and bursae")
        // One Back from the study unit leads straight to the topic list, and a second topic must
        // still open from there.
        app.controller!!.get().onBackPressedDispatcher.onBackPressed()
        app.waitForScreen(R.id.topicListFragment)
        app.tap("Axilla and brachial plexus")
        app.waitForScreen(R.id.topicDetailsFragment)
        assertTrue(app.textsOnceShown("Axilla and brachial plexus").contains("Axilla and brachial plexus"))
    }

    /**
     * openLearn's before block runs after login and before launch, so the first subscription fetch
     * already sees the expired trial. The lock then comes from the topic reply rather than from
     * the app.
     */
    @Test
    fun lockedTopicOfAUserWithoutAPlanShowsTheServersRefusal() {
        // Their free trial is over.
        app.openLearn("BS", plan = false) { app.server.grantSubscription(com.zentatra.medace.dashboard.DashboardUser.PHONE, "BS", 6, -1) }
        app.textsOnceShown("Upper Limb")
        app.tap("Upper Limb")
        app.waitForScreen(R.id.topicListFragment)
        app.tap("Elbow and cubital fossa")
        app.waitForScreen(R.id.topicDetailsFragment)
        app.waitForRequests("GET med-orch/api/v1/topic")
        // The toast follows the topic reply, so it is polled for before its text is compared.
        app.waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This content is available only for pro users.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
