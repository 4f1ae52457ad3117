/*
 * Tests the account's subscriptions page for a TP user: from the Account tab it opens My
 * Subscriptions and waits for the TP_PLAN text, then checks the plan row. It then taps the receipt
 * and checks that exactly one DownloadManager request was queued, for a PDF served by the test
 * server.
 */
package com.zentatra.medace.subscription

import android.app.DownloadManager
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childScreen
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.dashboard.textsOnceShown
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.account.AccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.net.URL

/** Job: the account's list of the user's plans and their invoices. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class MySubscriptionsTest {
    private lateinit var app: AppHarness

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun myPlansAreListedAndAnInvoiceGoesToTheDownloadManager() {
        DashboardUser.logIn(app, "TP")
        val activity = app.launchToDashboard()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.accountFragment
        app.awaitScreen(R.id.accountFragment)
        (app.childScreen() as AccountFragment).binding.includeMySubscriptions.root.performClick()
        app.awaitScreen(R.id.subscriptionFragment)
        val texts = app.textsOnceShown("TP_PLAN")
        // The row pairs the plan name with a date formatted as dd MMM yyyy in the default locale,
        // here the day the test runs.
        assertTrue(texts.contains("Monthly plan | " + java.text.SimpleDateFormat("dd MMM yyyy").format(java.util.Date())))
        activity.findViewById<View>(R.id.tv_receipt)!!.performClick()
        // The download manager's shadow records enqueued requests without downloading anything.
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val address = shadowOf(downloads.getRequest(0)).uri.toString()
        assertTrue(address.startsWith(app.server.baseUrl()))
        // Fetching the queued address directly proves that it serves a PDF, whose bytes begin with
        // %PDF.
        assertTrue(URL(address).readBytes().decodeToString().startsWith("%PDF"))
    }
}
