/*
 * Runs a subscription checkout screen. It shows the first plan from the navigation arguments, an
 * optional add-on, that plan's offers and a coupon field, and keeps the payable amount in the view
 * model's status value, which the pay button label follows. The add-on buttons, coupon apply and
 * remove, and resetCoupon each rewrite that amount and the Google SKU held in orderId. Analytics
 * events are sent by assigning planDuration; its live counterpart is observed in onViewCreated and
 * forwarded to brileRelUserEvent. Paying either opens a checkout-options screen or sets
 * finalAmount to an order request whose observer starts payment, and results return through the
 * AccountActionListener callbacks and paymentViewModel.
 */
package com.zentatra.medace.ui.subscription.buysubscription

import app.ui.adapters.ItemListAdapter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.brilerel.BrileRelUserEventRequest
import com.zentatra.medace.api.subscription.applycoupon.ApplyCouponRequest
import com.zentatra.medace.api.subscription.plans.Addon
import com.zentatra.medace.api.subscription.plans.CouponItem
import com.zentatra.medace.api.subscription.plans.PlanList
import com.zentatra.medace.api.subscription.razorpayorder.RazorPayCreateOrderRequest
import com.zentatra.medace.ui.PaymentViewModel
import com.zentatra.medace.ui.common.component.MedAceButton
import api2.AppUtils
import constants.DrawablePosition
import app.binding.BuySubscriptionBinding
import app.binding.ItemAvailableOfferBinding
import holder.OfferViewHolder
import app.account.listener.AccountActionListener
import payment.PaymentResult
import app.subscription.callback.BuySubscriptionBaseFragment
import app.subscription.callback.BuySubscriptionFragmentArgs
import app.subscription.callback.BuySubscriptionObserver
import app.subscription.callback.PurchaseCallback
import filters.ViewUtils

/**
 * Acts as click listener for the apply-coupon and pay views, and as AccountActionListener for
 * payment outcomes; add-on buttons and coupon rows use separate listener properties declared near
 * the end.
 */
class BuySubscriptionFragment :
    BuySubscriptionBaseFragment<BuySubscriptionBinding>(), View.OnClickListener,
    AccountActionListener {
    /**
     * Scoped to this fragment, so coupon, amount and add-on state live only as long as this
     * screen's view model.
     */
    val buySubscriptionViewModel: BuySubscriptionViewModel by viewModels()
    /**
     * Scoped to the activity, so its paymentState is shared with whatever runs the payment outside
     * this fragment.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()
    /**
     * Stays null until initViews finds a plan list in the arguments; bindPlans and the price code
     * read mostly its first plan and first add-on.
     */
    var planList: PlanList? = null

    val navArgs: BuySubscriptionFragmentArgs by navArgs()
    var selectedPlanPrice: Int? = null
    /**
     * Assigned only in bindPlans, so submitCoupons, resetCoupon and the coupon click path throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var mAdapter: ItemListAdapter


    override fun getViewModel(): BaseViewModel {
        return buySubscriptionViewModel
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BuySubscriptionBinding =
        BuySubscriptionBinding::inflate

    /**
     * Builds the purchase analytics map from the given amount and coupon code; selectedPackage
     * 2787 records test_prep as the product, any other value basic_sciences. The add-on key is
     * added only when isAutoRenew is set, naming the other product, e.g. 2787 with add-on gives
     * basic_sciences.
     */
    fun trackSuccessfulPurchase(amountPaid: String, couponCode: String) {
        val map = HashMap<String, Any?>()
        map["amount_paid"] = amountPaid
        map["coupon_code_used"] = couponCode
        map["purchased_product"] =
            if (navArgs.selectedPackage == 2787) "test_prep" else "basic_sciences"
        if (buySubscriptionViewModel.isAutoRenew) {
            map["purchased_add-on"] =
                if (navArgs.selectedPackage == 2787) "basic_sciences" else "test_prep"
        }
        trackEvent("subscription_plan_purchase_successful", map)
    }

    /**
     * Shows the processing overlay and logs a page-visit event right away, but launchWhenResumed
     * holds entitlement verification until the fragment is at least resumed.
     */
    override fun onAccountAdded(paymentResult: PaymentResult) {
        showProcessingMessage(getString(R.string.payment_processing_alert))
        buySubscriptionViewModel.planDuration.value =
            BrileRelUserEventRequest("PAYMENT_PAGE_VISITED")
        lifecycleScope.launchWhenResumed {
            buySubscriptionViewModel.verifyEntitlement(paymentResult)
        }
    }

    /**
     * Logs the page visit, then shows the processing overlay only once the fragment is resumed.
     */
    override fun onAccountRemoved(paymentResult: PaymentResult) {
        buySubscriptionViewModel.planDuration.value =
            BrileRelUserEventRequest("PAYMENT_PAGE_VISITED")
        lifecycleScope.launchWhenResumed {
            showProcessingMessage(getString(R.string.payment_processing_alert))
        }
    }

    override fun onAccountUpdated(paymentResult: PaymentResult) {
    }

    override fun onAccountRefresh() {
        buySubscriptionViewModel.planDuration.value =
            BrileRelUserEventRequest("PAYMENT_PAGE_VISITED")
    }

    /**
     * Emits the page-visit event and then a PAYMENT_FAILED event carrying the current orderId and
     * payable amount, so planDuration ends on the failure event; the overlay is hidden once
     * resumed.
     */
    override fun onAccountReset() {
        buySubscriptionViewModel.planDuration.value =
            BrileRelUserEventRequest("PAYMENT_PAGE_VISITED")
        val request = BrileRelUserEventRequest(
            "PAYMENT_FAILED",
            buySubscriptionViewModel.orderId,
            buySubscriptionViewModel.status.value
        )
        buySubscriptionViewModel.planDuration.value = request
        lifecycleScope.launchWhenResumed {
            ViewUtils.setGone(binding.processingLayout.root)
        }
    }

    override fun onAccountCleared() {
    }

    /** A payment failed: reported like a reset purchase (failure event, processing hidden). */
    fun onPaymentFailure() = onAccountReset()

    /**
     * With no plan list in the arguments, only the selected program is passed to the view model
     * and nothing is bound here; with one, the screen is filled at once.
     */
    override fun initViews() {
        if (navArgs.medAceSubscriptionPlan == null) {
            buySubscriptionViewModel.selectedProgram.value = navArgs.selectedProgram
        } else {
            planList = navArgs.medAceSubscriptionPlan
            bindPlans()
        }
    }

    /**
     * The "remove add-on" step (TaskDispatcher 17) starts here: a coupon applied to the old
     * price no longer fits, so the applied coupon is cleared.
     */
    fun removeSelectLumpsumButtons() {
        resetCoupon()
    }

    /** Shows the offers of the plan now selected (planId is a plan's id; null shows none). */
    fun updateSelectionStateNew(planId: String?) {
        submitCoupons(planId)
    }

    /** Redraws the add-on / price-bar state after the selection changed. */
    fun updatePageDetails() {
        updateSecondCourseVisibility()
    }

    /** Sends the user's plans (analytics user profile) once they are known on this screen. */
    fun updateSubscriptions(subscriptionDetails: Map<String, Any?>) {
        trackEventData(subscriptionDetails)
    }

    /**
     * Add-on chosen (isAutoRenew) shows the "added" group and price bar and hides the offer group;
     * otherwise the reverse.
     */
    fun updateSecondCourseVisibility() {
        val isSecondCourseAdded = buySubscriptionViewModel.isAutoRenew

        if (isSecondCourseAdded) {
            ViewUtils.setGone(binding.secondCourseGroup)
            ViewUtils.setVisible(binding.secondCourseAddedInPackageGroup)
            ViewUtils.setVisible(binding.subscriptionPriceBar.subscriptionPriceBarGroup)
        } else {
            ViewUtils.setVisible(binding.secondCourseGroup)
            ViewUtils.setGone(binding.secondCourseAddedInPackageGroup)
            ViewUtils.setGone(binding.subscriptionPriceBar.subscriptionPriceBarGroup)
        }
    }


    /**
     * Fills the screen from planList and seeds the view model: coupon field, offers and add-on for
     * the first plan, button listeners, initial orderId, cart and amount. Order matters: mAdapter
     * must exist before submitCoupons runs.
     */
    fun bindPlans() {
        ViewUtils.setText(binding.tvApplyCouponCode, getString(R.string.apply))
        val couponBinding = binding
        // The apply button is enabled only while the coupon field holds non-blank text.
        ViewUtils.addTextChangedListener(couponBinding.etApplyCoupon) {
            couponBinding.tvApplyCouponCode.isEnabled =
                couponBinding.etApplyCoupon.text.isNotBlank()
        }

        updateSecondCourseVisibility()

        mAdapter = ItemListAdapter(
            couponClickListener,
            OfferViewHolder(
                ItemAvailableOfferBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ), null
                )
            )
        )
        binding.couponRecycler.adapter = mAdapter
        // Offers shown at first belong to the first plan; a null id clears the list.
        val firstPlanId = planList?.plans?.firstOrNull()?.id
        submitCoupons(firstPlanId)

        binding.tvApplyCouponCode.setOnClickListener(this)
        // Add On
        (binding.subscriptionPriceBar.btnAddFor as MedAceButton).setOnClickListener(addAddOnListener)
        // Remove add on
        (binding.addOnBar.btnAddFor as MedAceButton).setOnClickListener(removeAddOnListener)

        binding.btnPay.setOnClickListener(this)
        planList?.plans?.let { plans ->
            if (plans.isNotEmpty()) {
                binding.tvPlanLabel.text = plans[0].label
                binding.tvPlanName.text = plans[0].name
                binding.tvPlanPrice.text =
                    getString(R.string.rupee_amount, AppUtils.formatNumber(plans[0].origPrice))
            }
        }

        // Keeps add-ons whose addonTo list names the first plan's id, e.g. addonTo ["p1","p2"]
        // with first plan "p1" keeps it; a blank id never matches.
        val addonList: List<Addon>? = if (planList != null) {
            planList?.addons?.filter { addon ->
                val addonToPlanId = planList?.plans?.firstOrNull()?.id
                addon.addonTo.firstOrNull { it == addonToPlanId }?.isNotBlank() == true

            }
        } else null

        addonList?.let { addonList ->
            if (addonList.isNotEmpty()) {
                ViewUtils.setVisible(binding.tvUpgradeToSave)
                val addon = addonList[0]
                binding.tvAddonLabel.text = addon.label
                // add add on
                (binding.subscriptionPriceBar.tvModule2Name as TextView).text = addon.name
                // OR-ing the flag adds strike-through without disturbing the view's other paint
                // flags.
                binding.subscriptionPriceBar.tvModule2OriginalPrice.paintFlags =
                    binding.subscriptionPriceBar.tvModule2OriginalPrice.paintFlags or
                            Paint.STRIKE_THRU_TEXT_FLAG
                binding.subscriptionPriceBar.tvModule2OriginalPrice.text = getString(
                    R.string.rupee_amount,
                    AppUtils.formatNumber(addon.origPrice)
                )

                ViewUtils.setText(
                    binding.subscriptionPriceBar.btnAddFor as MedAceButton,
                    getString(
                        R.string.add_for,
                        AppUtils.formatNumber(addon.addonOfferPrice)
                    )
                )
                // remove add on
                binding.addOnBar.tvModule2OriginalPrice.paintFlags =
                    binding.addOnBar.tvModule2OriginalPrice.paintFlags and
                            Paint.STRIKE_THRU_TEXT_FLAG.inv()
                (binding.addOnBar.tvModule2Price as TextView).text = getString(
                    R.string.rupee_amount,
                    AppUtils.formatNumber(addon.addonOfferPrice)
                )


                ViewUtils.setGone(binding.addOnBar.tvModule2OriginalPrice)
                ViewUtils.setText(
                    binding.addOnBar.tvOriginalPrice,
                    getString(R.string.you_are_saving, AppUtils.formatNumber(addon.savings))
                )

                ViewUtils.setText(
                    binding.addOnBar.btnAddFor as MedAceButton,
                    getString(R.string.remove_add_on)
                )
                ViewUtils.setDrawable(
                    binding.addOnBar.btnAddFor as MedAceButton,
                    DrawablePosition.LEFT, R.drawable.ic_close_blue
                )

                (binding.addOnBar.tvModule2Name as TextView).text = addon.name
                // Offer group is shown here; updateSecondCourseVisibility earlier chose its state
                // from isAutoRenew, and this overrides it.
                ViewUtils.setVisible(binding.secondCourseGroup)
            } else {
                ViewUtils.setGone(binding.tvUpgradeToSave)
                ViewUtils.setGone(binding.secondCourseGroup)
                ViewUtils.setGone(binding.secondCourseAddedInPackageGroup)
                ViewUtils.setGone(binding.subscriptionPriceBar.subscriptionPriceBarGroup)
            }
        }

        // The order starts with the plan's Google SKU; the add-on listeners swap it for the add-on
        // SKU.
        buySubscriptionViewModel.orderId = planList?.plans?.firstOrNull()?.sku?.google


        // cartItems is sent with every coupon request; each bindPlans call appends the first plan
        // id again.
        planList?.plans?.firstOrNull()?.id?.let {
            buySubscriptionViewModel.cartItems.add(
                it
            )
        }


        // Sets the payable amount to the plan's original price, which the status observer puts on
        // the pay button, then logs ADDED_TO_CART.
        buySubscriptionViewModel.status.value =
            planList?.plans?.firstOrNull()?.origPrice
        buySubscriptionViewModel.planDuration.value =
            BrileRelUserEventRequest("ADDED_TO_CART")


    }

    /**
     * Handles the apply-coupon and pay views; coupon rows reach the coupon branch through
     * couponClickListener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvApplyCouponCode -> {
                // isProcessing true means a coupon is in place, so the same button removes it: the
                // amount is recomputed and orderId is set to the add-on SKU when the add-on is
                // chosen, otherwise the plan SKU.
                if (buySubscriptionViewModel.isProcessing) {
                    resetCoupon()
                    buySubscriptionViewModel.orderId = planList?.plans?.firstOrNull()?.sku?.google
                    buySubscriptionViewModel.orderId =
                        if (buySubscriptionViewModel.isAutoRenew) planList?.addons?.firstOrNull()?.sku?.google else planList?.plans?.firstOrNull()?.sku?.google
                } else {
                    // Sends the trimmed field text with the cart items and "GOOGLE" as platform;
                    // the response comes back through couponMessageLive and the other observers.
                    val request = ApplyCouponRequest(
                        binding.etApplyCoupon.text.toString().trim(),
                        buySubscriptionViewModel.cartItems,
                        "GOOGLE"
                    )
                    buySubscriptionViewModel.applyCoupon(request)
                }

                // Flipped after either branch, so the button's role switches before any coupon
                // response arrives.
                buySubscriptionViewModel.isProcessing = !buySubscriptionViewModel.isProcessing
            }



            R.id.btnPay -> {
                buySubscriptionViewModel.planDuration.value =
                    BrileRelUserEventRequest("PROCEED_TO_PAY_CLICKED")
                // Interpolating a null status gives the text "null" in the event map.
                val finalAmount: String = "${buySubscriptionViewModel.status.value}"
                val couponCode = buySubscriptionViewModel.planName.value ?: ""

                val subTypeName =
                    if (navArgs.selectedPackage == 2787) "test_prep" else "basic_sciences"

                val map = HashMap<String, Any?>().apply {
                    put("payable_amount", finalAmount)
                    put("coupon_code_used", couponCode)
                    put("selected_product", subTypeName)

                    val addon =
                        if (navArgs.selectedPackage == 2787) "basic_sciences" else "test_prep"
                    if (buySubscriptionViewModel.isAutoRenew)
                        put("selected_add_on", addon)

                    put(
                        "source",
                        if (navArgs.selectedPackage == 2787) "tp_subscription_page" else "bs_subscription_page"
                    )
                }
                trackEvent("proceed_to_pay_tapped", map)


                // A null amount counts as 0; amounts up to 30000 go to a checkout-options screen,
                // higher ones create the order directly.
                if ((buySubscriptionViewModel.status.value ?: 0) <= 30000) {
                    // True when any AppUtils item has status 2, 3, 4 or 5; it picks between the
                    // plain options screen and the alert variant.
                    val isTrialActive = AppUtils.items.any {
                        it.status == 2 ||
                                it.status == 3 ||
                                it.status == 5 ||
                                it.status == 4
                    }


                    if (isTrialActive) {
                        ViewUtils.navigate(
                            this,
                            ActionOnlyNavDirections(R.id.open_check_out_options)
                        )
                    } else {
                        ViewUtils.navigate(
                            this,
                            ActionOnlyNavDirections(R.id.open_check_out_options_alert)
                        )
                    }
                } else {
                    // With a null orderId nothing happens; otherwise the request set on
                    // finalAmount reaches the finalAmountLive observer, which starts the payment.
                    buySubscriptionViewModel.orderId?.let {
                        buySubscriptionViewModel.finalAmount.value =
                            RazorPayCreateOrderRequest(
                                it,
                                buySubscriptionViewModel.planName.value ?: ""
                            )
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(
            "${navArgs.title} ${getString(R.string.subscription).lowercase()}",
            ""
        )
        setToolbarBackButton(true)
        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed;
        // several hand values to PurchaseCallback instances distinguished by an int.
        with(buySubscriptionViewModel) {
            planNameLive.observe(viewLifecycleOwner, PurchaseCallback(this@BuySubscriptionFragment, 0).observer)
            couponMessageLive.observe(viewLifecycleOwner) { message ->
                message?.let {
                    // Only the first coupon message after a reset stores the typed code as
                    // planName and saves the percent; later ones just raise retryCount until
                    // resetCoupon sets it back to 0.
                    if (retryCount == 0) {
                        planName.value = binding.etApplyCoupon.text.toString().trim()
                        savePercent(it)
                    }
                    retryCount++
                }
            }
            planPriceLive.observe(viewLifecycleOwner, PurchaseCallback(this@BuySubscriptionFragment, 5).observer)
            paymentStatusLive.observe(viewLifecycleOwner, PurchaseCallback(this@BuySubscriptionFragment, 6).observer)
            // A null amount is labeled as 0 on the pay button.
            status.observe(viewLifecycleOwner) { amount ->
                ViewUtils.setText(
                    binding.btnPay,
                    getString(R.string.pay_amount, AppUtils.formatNumber(amount ?: 0))
                )
            }
            planDurationLive.observe(viewLifecycleOwner) { event ->
                event?.let { brileRelUserEvent(it) }
            }
            // The user's plans once a payment was verified: the result screen opens.
            discountLive.observe(viewLifecycleOwner, PurchaseCallback(this@BuySubscriptionFragment, 4).observer)
            // The created order opens the payment wallet: PaymentHandler starts the Razorpay checkout.
            finalAmountLive.observe(viewLifecycleOwner, PurchaseCallback(this@BuySubscriptionFragment, 3).observer)
        }

        // Any payment state update hides the processing overlay, whatever the outcome; a checkout
        // result is then verified with the server or reported as failed.
        paymentViewModel.paymentState.observe(viewLifecycleOwner) {
            ViewUtils.setGone(binding.processingLayout.root)
            BuySubscriptionObserver(this, 4)(it)
        }
        // A continue_clicked result from the checkout screen creates the order in the same way as
        // the direct path for amounts above 30000.
        ViewUtils.listenForResult(this, R.id.buySubscriptionFragment, "continue_clicked") {
            buySubscriptionViewModel.orderId?.let {
                buySubscriptionViewModel.finalAmount.value =
                    RazorPayCreateOrderRequest(
                        it,
                        buySubscriptionViewModel.planName.value ?: ""
                    )
            }
        }
        // learn_more_clicked opens the booster destination.
        ViewUtils.listenForResult(this, R.id.buySubscriptionFragment, "learn_more_clicked") {
            ViewUtils.navigate(
                this,
                ActionOnlyNavDirections(R.id.open_booster)
            )
        }
        // The payment wallet of the picked checkout: an order for Razorpay, Play Billing for Google Play.
        ViewUtils.listenForResult(this, R.id.buySubscriptionFragment, "selected_payment_option") {
            // Logs reaching the pay page before the chosen option is handled.
            buySubscriptionViewModel.planDuration.value =
                BrileRelUserEventRequest("PROCEED_TO_PAY_PAGE")
            BuySubscriptionObserver(this, 2)(it)
        }

    }

    /**
     * Shows the coupon group whose planId equals the given id; no match or a null planList submits
     * null and empties the list. The offers heading is hidden whenever the adapter's current list
     * is empty.
     */
    fun submitCoupons(planId: String?) {
        // we show available offer when coupons list not empty
        mAdapter.submitList(planList?.coupons?.find {
            it.planId == planId
        }?.coupon)
        if (mAdapter.currentList.isEmpty()) {
            ViewUtils.setGone(binding.tvAvailableOffer)
        } else {
            ViewUtils.setVisible(binding.tvAvailableOffer)
        }
    }




    /**
     * Restores the undiscounted amount and an empty coupon state. The amount is the first plan's
     * original price plus the first add-on's offer price when the add-on is chosen, e.g. 5000 +
     * 1500 = 6500, or 5000 without it.
     */
    fun resetCoupon() {
        val addOnPrice = if (buySubscriptionViewModel.isAutoRenew && planList != null) {
            planList?.addons?.firstOrNull()?.addonOfferPrice ?: 0
        } else {
            0
        }

        buySubscriptionViewModel.status.value =
            (planList?.plans?.firstOrNull()?.origPrice ?: 0) + addOnPrice

        // At most one coupon is unmarked: the first flagged as applied; -1 means none was, and the
        // list is left as is.
        val appliedIndex = mAdapter.currentList.indexOfFirst {
            (it as CouponItem).isApplied
        }

        if (appliedIndex != -1) {
            (mAdapter.currentList[appliedIndex] as CouponItem).isApplied = false
            mAdapter.notifyDataSetChanged()
        }

        ViewUtils.setText(binding.tvApplyCouponCode, getString(R.string.apply))
        binding.etApplyCoupon.setText("")
        buySubscriptionViewModel.planName.value = ""
        // Zeroing retryCount lets the next coupon message be stored again.
        buySubscriptionViewModel.retryCount = 0
        ViewUtils.setGone(binding.tvSaveOnCoupon)
        binding.etApplyCoupon.isFocusable = true
        binding.etApplyCoupon.isFocusableInTouchMode = true
    }

    /**
     * Stays visible until the paymentState observer or onAccountReset hides it.
     */
    fun showProcessingMessage(message: String) {
        ViewUtils.setVisible(binding.processingLayout.root)
        binding.processingLayout.processingMessage.text = message
    }


    /**
     * Drops the add-on: the amount becomes the plan price alone, replacing any amount there, and
     * the order goes back to the plan SKU.
     */
    private val removeAddOnListener = View.OnClickListener {
        // manage remove add on
        buySubscriptionViewModel.apply {
            status.value = (planList?.plans?.firstOrNull()?.origPrice ?: 0)
            isAutoRenew = false
            orderId = planList?.plans?.firstOrNull()?.sku?.google
        }
        updateSecondCourseVisibility()
    }

    /**
     * Adds the add-on: the amount becomes plan price plus the add-on offer price, e.g. 5000 + 1500
     * = 6500, and the order uses the add-on SKU; missing prices count as 0.
     */
    private val addAddOnListener = View.OnClickListener {
        buySubscriptionViewModel.apply {
            status.value =
                (planList?.plans?.firstOrNull()?.origPrice ?: 0) + (planList?.addons?.firstOrNull()?.addonOfferPrice
                    ?: 0)
            isAutoRenew = true
            orderId = planList?.addons?.firstOrNull()?.sku?.google
        }
        updateSecondCourseVisibility()
    }

    /**
     * Ignored while a coupon is in place; otherwise fills the field, runs the same path as the
     * apply button and marks the tapped coupon applied so the list redraws it.
     */
    private val couponClickListener: (CouponItem) -> Unit = { coupon ->
        if (!buySubscriptionViewModel.isProcessing) {
            binding.etApplyCoupon.setText(coupon.code)
            onClick(binding.tvApplyCouponCode)
            coupon.isApplied = true
            mAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /** The default int the purchase coroutine bodies read (unused by them beyond the read). */
        @JvmField
        val defaultInt = 0
    }
}
