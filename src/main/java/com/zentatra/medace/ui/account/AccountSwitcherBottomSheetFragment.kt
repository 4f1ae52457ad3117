/*
 * Shows a bottom sheet that lets the user switch between the two products, TP and BS. initViews
 * fills two cards from the selected product: the current one with a check mark and a "currently"
 * label, and the other with an arrow. When the other card is tapped, onClick checks AppUtils.items
 * for an active or trial subscription to that product. If none exists, it opens plan details for
 * that product. Otherwise it stores the product as the chosen one through AccountViewModel and
 * navigates to the parent dashboard.
 */
package com.zentatra.medace.ui.account

import app.account.coroutines.AccountToPlanDetailsAction
import app.account.coroutines.HiltBottomSheetFragment
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseViewModel
import coil.load
import com.zentatra.medace.R
import api2.AppUtils
import app.binding.AccountSwitcherBinding
import helpers.hasSubscription
import kotlinx.coroutines.launch
import app.nav.ProductType
import app.constants.SubscriptionStatus
import filters.ViewUtils

/**
 * The fragment is its own click listener, and onClick routes each click by the id of the clicked
 * view; an id not handled there does nothing.
 */
class AccountSwitcherBottomSheetFragment : HiltBottomSheetFragment<AccountSwitcherBinding>(),
    View.OnClickListener {
    val accountViewModel: AccountViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AccountSwitcherBinding =
        AccountSwitcherBinding::inflate

    override fun initViews() {
        binding.apply {
            clSettings.setOnClickListener(this@AccountSwitcherBottomSheetFragment)
            includedProductSelected.root.setOnClickListener(this@AccountSwitcherBottomSheetFragment)
            includeNewProductContainer.root.setOnClickListener(this@AccountSwitcherBottomSheetFragment)
        }

        // These defaults stay in place only when the selected product is neither BS nor TP.
        var productSelected: String = getString(R.string.switch_to_basic_science)
        var productSelectedDesc: String = getString(R.string.switch_to_basic_science)
        var productSelectedLogo: Drawable? = requireContext().getDrawable(R.drawable.ic_basic_home_science)

        var newProduct: String = getString(R.string.switch_to_basic_science)
        var newProductLogo: Drawable? = requireContext().getDrawable(R.drawable.ic_basic_home_science)

        // For example, with BS selected, the current card shows the basic science label and icon,
        // and the other card shows the NEET PG label with the test prep icon. TP mirrors this.
        when (accountViewModel.getSelectedProduct()) {
            ProductType.BS -> {
                productSelected = getString(R.string.switch_to_neet_pg_next)
                productSelectedDesc = getString(R.string.basic_science)
                productSelectedLogo = requireContext().getDrawable(R.drawable.ic_basic_home_science)
                newProduct = getString(R.string.neet_pg_next)
                newProductLogo = requireContext().getDrawable(R.drawable.ic_test_prep)
            }
            ProductType.TP -> {
                productSelected = getString(R.string.switch_to_basic_science)
                productSelectedDesc = getString(R.string.neet_pg_next)
                productSelectedLogo = requireContext().getDrawable(R.drawable.ic_test_prep)
                newProduct = getString(R.string.basic_science)
                newProductLogo = requireContext().getDrawable(R.drawable.ic_basic_home_science)
            }
            else -> {
            }
        }

        binding.apply {
            txProductToBeSelectedId.text = productSelected
            includedProductSelected.ivTPSelection.load(com.zentatra.medace.R.drawable.ic_check_blue)
            ViewUtils.show(includedProductSelected.tvCurrently)
            includedProductSelected.txProductId.text =
                productSelectedDesc
            includedProductSelected.imgProductIcon.setImageDrawable(productSelectedLogo)

            // INVISIBLE rather than GONE hides the label but keeps its space, so both cards keep
            // the same layout.
            includeNewProductContainer.tvCurrently.visibility = View.INVISIBLE
            includeNewProductContainer.ivTPSelection.load(com.zentatra.medace.R.drawable.ic_right_arrow)
            includeNewProductContainer.txProductId.text =
                newProduct
            includeNewProductContainer.imgProductIcon.setImageDrawable(newProductLogo)
        }
    }

    override fun getViewModel(): BaseViewModel {
        return accountViewModel
    }

    /**
     * Both ivBack and cvProductSelected only close the sheet.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                dismiss()
            }
            R.id.cvProductSelected -> {
                dismiss()
            }
            R.id.cvProduct -> {
                // The sheet is closed before any navigation, whichever branch follows.
                dismiss()
                // The target is always the product that is not currently selected.
                when (accountViewModel.getSelectedProduct()) {
                    ProductType.TP -> {
                        val product = ProductType.BS
                        val subscriptions = AppUtils.items
                        val basicScienceSubscription = subscriptions.hasSubscription(
                            product,
                            SubscriptionStatus.SUBS_STATUS_ACTIVE
                        )
                        val basicScienceTrialSubscription = subscriptions.hasSubscription(
                            product,
                            SubscriptionStatus.SUBS_STATUS_TRIAL
                        )
                        // When neither an active nor a trial subscription is found, the user is
                        // sent to plan details for BS. The return stops the dashboard navigation
                        // below.
                        if (basicScienceSubscription == null && basicScienceTrialSubscription == null) {
                            val action = AccountToPlanDetailsAction(
                                getString(R.string.basic_science),
                                2785,
                                2786,
                                "BS"
                            )
                            ViewUtils.navigateSafe(this, action)
                            return
                        } else {
                            val model = accountViewModel
                            model.viewModelScope.launch {
                                model.selectProductIfRequired(
                                    product
                                )
                            }
                        }
                    }
                    ProductType.BS -> {
                        val product = ProductType.TP
                        val subscriptions = AppUtils.items
                        val nextSubscription = subscriptions.hasSubscription(
                            product,
                            SubscriptionStatus.SUBS_STATUS_ACTIVE
                        )
                        val nextTrialSubscription =
                            subscriptions.hasSubscription(product, SubscriptionStatus.SUBS_STATUS_TRIAL)
                        // The same check for TP: no active and no trial subscription leads to plan
                        // details with the TP arguments and an early return.
                        if (nextSubscription == null && nextTrialSubscription == null) {
                            val action = AccountToPlanDetailsAction(
                                getString(R.string.neet_pg_next),
                                2784,
                                2787,
                                "TP"
                            )
                            ViewUtils.navigateSafe(this, action)
                            return
                        } else {
                            val model = accountViewModel
                            // The product choice is written from a coroutine in viewModelScope,
                            // while navigation to the dashboard continues right after the launch.
                            model.viewModelScope.launch {
                                model.selectProductIfRequired(
                                    product
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }
                // This navigation is reached only when a subscription to the target product
                // exists, or when the selected product is neither TP nor BS. It passes an empty
                // Bundle and no nav options.
                val args = Bundle()
                findNavController().navigate(
                    R.id.action_accountSwitcherBottomSheetFragment_to_parentDashboardFragment,
                    args,
                    null
                )
            }
        }
    }
}
