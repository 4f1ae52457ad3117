/*
 * Follows the faculty-connect feed from the test-prep home. The home entry opens the feed, the
 * toolbar filter opens a sheet, and picking one faculty returns to the feed. The checks use
 * fixture texts: the C5 and C6 post and the semilunar-valve post show at first and one other post
 * does not. After filtering, the C5 and C6 post is gone and the semilunar-valve post remains.
 */
package com.zentatra.medace.dashboard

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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: the faculty-connect updates feed, filtered by a faculty chosen in its filter sheet. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class UpdatesFeedTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun facultyConnectShowsFacultyPostsAndFiltersByFaculty() {
        DashboardUser.logIn(app, "TP")
        val activity = app.launchToDashboard()
        app.viewWithText(app.context.getString(R.string.faculty_connect))!!.performClick()
        app.idle(300)
        assertEquals(R.id.belriToFragment, app.childNav().currentDestination!!.id)
        var texts = app.textsOnceShown("C5 and C6")
        assertTrue(texts.any { it.contains("C5 and C6") })
        assertTrue(texts.any { it.contains("semilunar valve closure") })
        assertFalse(texts.any { it.contains("physostigmine") })

        // The filter is a toolbar menu item, so it is clicked through the activity shadow rather
        // than a view.
        shadowOf(activity).clickMenuItem(R.id.menu_filter)
        app.idle(300)
        assertEquals(R.id.ixviNorFilterSheet, app.childNav().currentDestination!!.id)
        // The faculty's row (the view holding the click listener) is tapped.
        var row: android.view.View = app.viewWithText("Dr. Vikram Iyer")!!
        // The text view itself holds no listener, so the walk climbs parents until it reaches the
        // one that does. It fails with a cast error if it reaches the root without finding one.
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        row.performClick()
        app.idle(500)
        assertEquals(R.id.belriToFragment, app.childNav().currentDestination!!.id)
        // The filtered list comes back after the sheet closes, so the test polls until the C5 and
        // C6 post is gone before reading the texts again.
        app.waitUntil { !AppHarness.visibleTexts(activity).any { it.contains("C5 and C6") } }
        texts = AppHarness.visibleTexts(activity)
        assertTrue(texts.any { it.contains("semilunar valve closure") })
    }
}
