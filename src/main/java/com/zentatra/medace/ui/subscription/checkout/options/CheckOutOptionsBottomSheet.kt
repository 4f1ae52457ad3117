/*
 * Lets the user pick a payment method in a bottom sheet drawn with Compose, where
 * CheckOutOptionsContent is given this fragment. The sheet's view model is scoped to this fragment
 * and handed to the base class through getViewModel. invokePaymentOption publishes the chosen
 * PaymentType as a navigation result and then closes the sheet.
 */
package com.zentatra.medace.ui.subscription.checkout.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModel
import app.fragment.checkout.CheckOutOptionsContent
import app.fragment.checkout.ViewBindingCheckOutFragment
import com.zentatra.medace.R
import app.binding.CommonComposeLayoutBinding
import network.progress.b_2
import com.zentatra.medace.payment.factory.PaymentType
import filters.setNavigationResult

class CheckOutOptionsBottomSheet : ViewBindingCheckOutFragment<CommonComposeLayoutBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val checkOutOptionsViewModel by viewModels<CheckOutOptionsViewModel>()

    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        shouldAttachToParentImmediately: Boolean
    ) -> CommonComposeLayoutBinding = CommonComposeLayoutBinding::inflate

    override fun initViews() {
    }

    override fun onBindingCreated() {
        binding.composeView.apply {
            setViewCompositionStrategy(b_2.t)
            setContent {
                CheckOutOptionsContent(this@CheckOutOptionsBottomSheet)()
            }
        }
    }

    override fun getViewModel(): BaseViewModel? = checkOutOptionsViewModel

    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded_Small_Corners

    /**
     * The payment method picked in the sheet goes back to the purchase screen, which opens the
     * payment for it; the sheet closes.
     */
    fun invokePaymentOption(method: PaymentType) {
        // The key has to equal the one the receiving screen reads. The result is set before
        // dismiss() so it is posted while the sheet is still open.
        setNavigationResult("selected_payment_option", method)
        dismiss()
    }

}
