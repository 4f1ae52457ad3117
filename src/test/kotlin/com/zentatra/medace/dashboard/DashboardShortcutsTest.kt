/*
 * One Robolectric test that creates a course shortcut from the test-prep home and deletes it
 * again. It opens the create screen and picks the first course, which enables the create button.
 * It then waits for the profile POST and the return home, finds the new chip and long-clicks it.
 * Confirming the dialog sends a second POST to the same path. The test checks the toast and that
 * the chip is gone.
 */
package com.zentatra.medace.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job: creating a course shortcut on the test-prep home and deleting it again. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class DashboardShortcutsTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun aCreatedShortcutAppearsOnTheHomeAndCanBeDeleted() {
        DashboardUser.logIn(app, "TP")
        val activity = app.launchToDashboard()
        app.viewWithText(app.context.getString(R.string.create_shortcut))!!.performClick()
        app.idle(300)
        assertEquals(R.id.tpCreateShortCutFragment, app.childNav().currentDestination!!.id)
        val courses = activity.findViewById<RecyclerView>(R.id.rv_short_cuts)!!
        // Waits until the course list has items and its first row is laid out, so that row can be
        // clicked.
        app.waitUntil { (courses.adapter?.itemCount ?: 0) > 0 && courses.getChildAt(0) != null }
        val create = activity.findViewById<View>(R.id.btn_create)!!
        // Create stays disabled until a course is picked.
        assertTrue(!create.isEnabled)
        courses.getChildAt(0).performClick()
        app.idle(300)
        assertTrue(create.isEnabled)
        create.performClick()
        app.waitForRequests("POST med-orch/api/v1/user/profile/shortcuts")
        app.waitUntil { app.childNav().currentDestination!!.id == R.id.tpDashboardFragment }
        // The home reloads the profile and shows the new shortcut in its shortcuts row.
        fun shortcutChip(title: String): View? {
            // The shortcut row is found as the RecyclerView that holds the faculty-connect label.
            // Each of its children is cast to a TextView and matched by exact text.
            val row = app.viewWithText(app.context.getString(R.string.faculty_connect))!!.parent as RecyclerView
            return (0 until row.childCount).map { row.getChildAt(it) }
                .firstOrNull { (it as android.widget.TextView).text.toString() == title }
        }
        // A timeout is swallowed here so that assertNotNull below reports the missing chip
        // instead.
        runCatching { app.waitUntil(5_000) { shortcutChip("Anatomy") != null } }
        val chip = shortcutChip("Anatomy")
        assertNotNull(chip)

        chip!!.performLongClick()
        app.idle(300)
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Delete shortcut Anatomy?", ask.findViewById<android.widget.TextView>(R.id.tvCourseName)!!.text.toString())
        ask.findViewById<View>(R.id.deleteButton)!!.performClick()
        // The delete goes to the same endpoint as the create, so two POSTs there mean both calls
        // were made.
        app.waitUntil { app.server.requests().count { it == "POST med-orch/api/v1/user/profile/shortcuts" } == 2 }
        app.idle(500)
        assertEquals(app.context.getString(R.string.ld_shortcut_updated), ShadowToast.getTextOfLatestToast())
        assertNull(shortcutChip("Anatomy"))
    }
}
