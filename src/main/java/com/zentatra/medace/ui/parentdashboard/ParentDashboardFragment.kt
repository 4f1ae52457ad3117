/*
 * Builds the dashboard's bottom navigation and child nav graph for the product stored in
 * preferences, then wires purchase verification. setupNavigation picks a nav config from the view
 * model's selected product, refills the bar's menu, sets the graph's start destination and syncs
 * the action bar and bar with the NavController. The fragment is also the AccountActionListener
 * handed to a PaymentHandler, and onAccountUpdated turns a PaymentResult into a posted
 * VerifyEntitlementRequest. setupNavigation must run before anything reads mProductOffering,
 * including the destination listener it registers.
 */
package com.zentatra.medace.ui.parentdashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.base.BaseViewModel
import app.payment.PaymentHandler
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.verify.entitlement.inapp.VerifyEntitlementRequest
import com.zentatra.medace.payment.factory.PaymentType
import databinding.ParentDashboardBinding
import app.account.listener.AccountActionListener
import app.nav.BasicScienceNavConfig
import app.nav.ProductType
import app.nav.TestPrepNavConfig
import payment.PaymentResult
import parentdashboard.callbacks.BaseFragment
import parentdashboard.callbacks.SubscriptionCallback

class ParentDashboardFragment : BaseFragment<ParentDashboardBinding>(),
    AccountActionListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @get:JvmName("getParentDashboardViewModel")
    val viewModel by viewModels<ParentDashboardViewModel>()
    /**
     * Set at the start of setupNavigation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProductOffering: l3_2

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ParentDashboardBinding =
        ParentDashboardBinding::inflate

    override fun createViewModel(): BaseViewModel = viewModel

    override fun setupNavigation() {
        // The when has no else because TP and BS cover every ProductType value, so a new value
        // will not compile until it gets a branch here.
        mProductOffering = when (viewModel.getSelectedProduct()) {
            ProductType.TP -> TestPrepNavConfig()
            ProductType.BS -> BasicScienceNavConfig()
        }
        val navView: BottomNavigationView = binding.navView

        navView.setOnApplyWindowInsetsListener(null)
        navView.setPadding(0, 0, 0, 0)

        // Inflating appends to the menu, so clearing first keeps a second run of setupNavigation
        // from duplicating items.
        navView.menu.clear()

        navView.inflateMenu(mProductOffering.a0())

        val navController = (childFragmentManager.findFragmentById(R.id.nav_host_fragment_child) as NavHostFragment).navController
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph)

        val args = arguments

        // A "recreated" argument, whatever its value, makes the account screen the start;
        // otherwise the offering chooses it.
        if (args != null && args.containsKey("recreated")) {
            navGraph.setStartDestination(R.id.accountFragment)
        } else {
            navGraph.setStartDestination(
                mProductOffering.f0()
            )
        }

        // The second argument is passed to the start destination as its arguments, and setting the
        // graph navigates to that start.
        navController.setGraph(navGraph, mProductOffering.O())

        if (navController.currentDestination?.id == R.id.notificationFragment) {
            navController.popBackStack()
        }

        /**
        Passing each menu ID as a set of Ids because each
        menu should be considered as top level destinations.
         */
        val appBarConfiguration = AppBarConfiguration(mProductOffering.V())
        (requireActivity() as AppCompatActivity).setupActionBarWithNavController(
            navController,
            appBarConfiguration,
        )
        navView.setupWithNavController(navController)

        navView.setOnItemSelectedListener { item ->
            item.onNavDestinationSelected(navController)
        }
        // With a reselect listener set, tapping the current item again does nothing instead of
        // navigating once more.
        navView.setOnItemReselectedListener { }

        // Bottom navigation is shown only on top level destinations
        navController.addOnDestinationChangedListener { _, destination, _ ->
            navView.isVisible = destination.id in mProductOffering.V()
        }
        // Bound to this fragment's lifecycle. Back finishes the activity once the child graph has
        // nothing left to pop (its host, the default one, takes Back first while it can).
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        // The observers keep the switchMap sources active, so repository calls run when requests
        // are posted; a verified purchase is tracked and then asks for the plans (subs/get).
        viewModel.verifyResult.observe(viewLifecycleOwner, SubscriptionCallback(this, 1).observer)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.offeringResult.observe(viewLifecycleOwner, SubscriptionCallback(this, 0).observer)
        // The fragment is passed as the listener, so the handler's callbacks land in the methods
        // below; the provider is initialized only after both observers are in place.
        val paymentHandler = PaymentHandler(PaymentType.INAPP, requireActivity(), this)
        paymentHandler.paymentProvider.initialize()

    }

    override fun onAccountAdded(paymentResult: PaymentResult) {
    }

    /**
     * postValue may run off the main thread; if two updates arrive before it dispatches, only the
     * last request reaches the switchMap. A null token or productId is sent as an empty string.
     */
    override fun onAccountUpdated(paymentResult: PaymentResult) {
        viewModel.subscriptionState = paymentResult
        viewModel.verifyRequest.postValue(
            VerifyEntitlementRequest(
                null,
                paymentResult.paymentMethod,
                paymentResult.purchaseToken ?: "",
                paymentResult.productId ?: "",
                null
            )
        )
    }

    override fun onAccountRemoved(paymentResult: PaymentResult) {
    }

    override fun onAccountCleared() {
    }

    override fun onAccountReset() {
    }

    override fun onAccountRefresh() {
    }

    /** Public door to BaseFragment's setToolbarIcon, for the destination listener. */
    fun showToolbarIcon(iconRes: Int) = setToolbarIcon(iconRes)
}
