/*
 * Tests the account tab's product switcher. Each test logs in a test-prep user, opens the switcher
 * sheet through openSwitcher, taps the product card in the latest dialog, and checks the stored
 * product choice and where navigation lands. What happens depends on whether the server holds a
 * basic-science plan for the user. The first test grants that plan before launch; the second does
 * not, so it gets the plans screen.
 */
package com.zentatra.medace.dashboard

import com.zentatra.medace.R
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import com.zentatra.medace.ui.parentdashboard.ParentDashboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** Job: switching from test prep to basic science in the account tab. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SwitchProductTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Call this only after logIn and any grant, because it launches the app itself. It moves to
     * the account tab and waits for the subscription reply before tapping the switcher card. It
     * then asserts that the sheet is the current destination.
     */
    private fun openSwitcher() {
        val activity = app.launchToDashboard()
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!
            .selectedItemId = R.id.accountFragment
        app.waitForRequests("GET subscription/api/v1/subs/get")
        activity.findViewById<android.view.View>(R.id.cvUISwitcher)!!.performClick()
        app.idle(300)
        assertEquals(R.id.accountSwitcherBottomSheetFragment, app.childNav().currentDestination!!.id)
    }

    /** Every fragment under the activity, depth first. */
    private fun allFragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    @Test
    fun aUserWithBothPlansSwitchesToTheBasicScienceHome() {
        DashboardUser.logIn(app, "TP")
        app.server.grantSubscription(DashboardUser.PHONE, "BS", 2, 30)
        openSwitcher()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.cvProduct)!!.performClick()
        // A full second of idle time lets the product switch rebuild the dashboard before the
        // fragments are inspected.
        app.idle(1_000)
        assertEquals("BS", app.prefs().getString("PRODUCT_CHOOSEN", ""))
        // The basic-science home sits in a child fragment manager, so the whole tree is walked,
        // not just the activity's top-level fragments.
        val fragments = allFragments(app.controller!!.get().supportFragmentManager)
        assertTrue(fragments.any { it is BasicScienceDashboardFragment && it.isResumed })
        // The parent dashboard's product offering must also be the basic-science nav config, so
        // both the inner home and its shell have switched.
        assertTrue(fragments.filterIsInstance<ParentDashboardFragment>().any { it.isResumed && it.mProductOffering is app.nav.BasicScienceNavConfig })
    }

    @Test
    fun aUserWithoutTheOtherPlanIsShownItsPlans() {
        DashboardUser.logIn(app, "TP")
        openSwitcher()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.cvProduct)!!.performClick()
        app.idle(500)
        // Without a basic-science plan, the stored choice stays TP and the user lands on the
        // subscription details.
        assertEquals("TP", app.prefs().getString("PRODUCT_CHOOSEN", ""))
        assertEquals(R.id.subscriptionDetailsFragment, app.childNav().currentDestination!!.id)
    }
}
