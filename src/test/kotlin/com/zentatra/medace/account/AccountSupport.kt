package com.zentatra.medace.account

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.childNav
import com.zentatra.medace.dashboard.launchToDashboard
import com.zentatra.medace.learn.tap
import com.zentatra.medace.learn.waitForScreen
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.account.AccountFragment

/** A user of [product] (with a plan unless [plan] is false) starts the app and taps Account in the bottom bar. */
fun AppHarness.openAccountTab(product: String = "TP", plan: Boolean = true): AccountFragment {
    DashboardUser.logIn(this, product, plan)
    launchToDashboard().findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.accountFragment
    return waitForScreen(R.id.accountFragment) as AccountFragment
}

/** Taps the account menu entry labelled [label] and waits for the screen it opens. */
fun AppHarness.openEntry(label: Int, destination: Int): androidx.fragment.app.Fragment {
    tap(context.getString(label))
    return waitForScreen(destination)
}

/** Goes back to the account screen. */
fun AppHarness.backToAccount() {
    childNav().popBackStack()
    waitForScreen(R.id.accountFragment)
}
