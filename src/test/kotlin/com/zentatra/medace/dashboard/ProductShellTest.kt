package com.zentatra.medace.dashboard

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Job: the product shell with its bottom bar, for the product the user chose. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ProductShellTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun testPrepUserGetsItsTabsAndMovesBetweenThem() {
        DashboardUser.logIn(app, "TP")
        val activity = app.launchToDashboard()
        val nav = app.childNav()
        assertEquals(R.id.tpDashboardFragment, nav.currentDestination!!.id)
        val bar = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!
        assertEquals(
            listOf(R.id.tpDashboardFragment, R.id.velreFenFragment, R.id.testFragment, R.id.alvaTroFragment, R.id.accountFragment),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId }
        )
        bar.selectedItemId = R.id.accountFragment
        app.idle(500)
        assertEquals(R.id.accountFragment, nav.currentDestination!!.id)
        assertEquals(View.VISIBLE, bar.visibility)
        // Nothing was bought in a store here, so the re-claim finds nothing to verify.
        assertFalse(app.server.requests().any { it.contains("verifyNClaimEntitlement") })
        // The Back key leads from a tab to the home, and from the home out of the app.
        activity.onBackPressedDispatcher.onBackPressed()
        app.idle(500)
        assertEquals(R.id.tpDashboardFragment, nav.currentDestination!!.id)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
