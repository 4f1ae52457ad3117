/*
 * Shows the result of a payment, chosen by the paymentStatus navigation argument, and decides
 * where the next button and a back press lead. initViews and onClick both compare the argument
 * with the PURCHASED and PENDING status values, and treat anything else as the third case.
 * Rendering goes through PaymentStatusRenderer and navigation through PaymentStatusNavigator, each
 * variant picked by the index passed to it.
 */
package com.zentatra.medace.ui.subscription.paymentStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.constants.PaymentStatus
import databinding.FragmentBinding
import app.payment3.HiltBindingPaymentStatusFragment
import app.payment3.PaymentStatusFragmentArgs
import app.payment3.PaymentStatusNavigator
import app.payment3.PaymentStatusRenderer
import app.torvalin.TorvaLinLambda

class PaymentStatusFragment : HiltBindingPaymentStatusFragment<FragmentBinding>(), View.OnClickListener {

    private val paymentStatusViewModel by viewModels<PaymentStatusViewModel>()

    private val sharedViewModel by navArgs<PaymentStatusFragmentArgs>()

    val inflater: (
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        shouldAttachToParentImmediately: Boolean
    ) -> FragmentBinding = FragmentBinding::inflate

    /**
     * This property refers to inflater, so inflater must stay declared above it. Initializers run
     * top to bottom, and a reordered inflater would still be null here.
     */
    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        shouldAttachToParentImmediately: Boolean
    ) -> FragmentBinding = inflater

    override fun initViews() {
        with(binding) {
            val args = sharedViewModel
            // All three renderers get the binding and the fragment, but only the one matching the
            // status is invoked.
            val toPurchased = PaymentStatusRenderer(this, this@PaymentStatusFragment, 0)
            val toFailed = PaymentStatusRenderer(this, this@PaymentStatusFragment, 1)
            val toPending = PaymentStatusRenderer(this, this@PaymentStatusFragment, 2)
            // For example, a status equal to neither PURCHASED nor PENDING, such as an unknown
            // value, takes the last branch and invokes renderer 1.
            if (args.paymentStatus == PaymentStatus.PURCHASED.status) {
                toPurchased.invoke()
            } else if (args.paymentStatus == PaymentStatus.PENDING.status) {
                toPending.invoke()
            } else {
                toFailed.invoke()
            }
        }
        binding.btnNext.setOnClickListener(this)
    }

    override fun getViewModel(): BaseViewModel? = paymentStatusViewModel


    override fun onClick(v: View?) {
        // A null view matches no branch, so the click does nothing.
        when (v?.id) {
            R.id.btnNext -> {
                val args = sharedViewModel
                val navToHome = PaymentStatusNavigator(this, 0)
                val navToBuySubscription = PaymentStatusNavigator(this, 1)
                val navToTorvaLin = TorvaLinLambda.INSTANCE
                if (args.paymentStatus == PaymentStatus.PURCHASED.status) {
                    navToHome.invoke()
                } else if (args.paymentStatus == PaymentStatus.PENDING.status) {
                    navToTorvaLin.invoke()
                } else {
                    navToBuySubscription.invoke()
                }
            }
        }
    }

    /** The status page is shown without the activity's toolbar. */
    private fun hideToolbar() {
        (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast and safe calls make this do nothing when the activity has no support
        // action bar.
        hideToolbar()
        addBackPressedCallback(PaymentStatusNavigator(this, 2))
    }
}
