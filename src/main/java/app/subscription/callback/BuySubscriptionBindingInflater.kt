/*
 * Inflates the buy-subscription layout and builds its BuySubscriptionBinding by looking up each
 * required view by id, throwing as soon as one is absent. Nested layouts are handled in two ways.
 * The circular progress bar's children are looked up inside it to build a ProgressBarBinding by
 * hand. The included price layouts and the progress layout are passed to their own binding's bind
 * instead. Views with no field in the binding are still looked up, so their absence fails
 * inflation too. Being a Function3, the object can be passed anywhere an (inflater, parent,
 * attach) factory is expected.
 */
package app.subscription.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.BuySubscriptionBinding
import app.binding.ProgressBarBinding
import app.binding.ProgressLayoutBinding
import app.binding.SubscriptionPriceBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import helpers.UiHelpers

object BuySubscriptionBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BuySubscriptionBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BuySubscriptionBinding {
        // Inflating with attach false returns the layout's own root rather than the parent, so
        // root can be cast below; attachToParent true with a null parent throws
        // NullPointerException.
        val root = inflater.inflate(R.layout.fragment_buy_subscription, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Every required view is looked up in layout order; the first missing one is reported.
        val btnPay = UiHelpers.findChildView(R.id.btnPay, root) as MedAceButton?
            ?: throw missingView(root, R.id.btnPay)
        val cardShadow = UiHelpers.findChildView(R.id.card_shadow, root)
            ?: throw missingView(root, R.id.card_shadow)
        val circularProgressBar = UiHelpers.findChildView(R.id.circular_progress_bar, root)
            ?: throw missingView(root, R.id.circular_progress_bar)
        // The search starts from circularProgressBar, not root, so these two ids are resolved
        // within that included layout.
        val pbText = UiHelpers.findChildView(R.id.pbText, circularProgressBar) as TextView?
            ?: throw missingView(circularProgressBar, R.id.pbText)
        // The progress bar is only checked for presence; the binding built next keeps the
        // container and its text view.
        UiHelpers.findChildView(R.id.progressBar, circularProgressBar) as ProgressBar?
            ?: throw missingView(circularProgressBar, R.id.progressBar)
        // The container must be a LinearLayoutCompat, or this cast throws ClassCastException.
        val circularProgressBinding = ProgressBarBinding(circularProgressBar as LinearLayoutCompat, pbText, 0)
        // These containers are required even though the binding has no field for them, so renaming
        // or removing one in the layout makes inflation throw.
        UiHelpers.findChildView(R.id.clBSLMContainer, root) as ConstraintLayout?
            ?: throw missingView(root, R.id.clBSLMContainer)
        UiHelpers.findChildView(R.id.clCouponContainer, root) as ConstraintLayout?
            ?: throw missingView(root, R.id.clCouponContainer)
        UiHelpers.findChildView(R.id.clMainModulePriceContainer, root) as ConstraintLayout?
            ?: throw missingView(root, R.id.clMainModulePriceContainer)
        UiHelpers.findChildView(R.id.clTopContainer, root) as ConstraintLayout?
            ?: throw missingView(root, R.id.clTopContainer)
        UiHelpers.findChildView(R.id.constraintLayout2, root) as ConstraintLayout?
            ?: throw missingView(root, R.id.constraintLayout2)
        UiHelpers.findChildView(R.id.cvFooter, root) as CardView?
            ?: throw missingView(root, R.id.cvFooter)
        val etApplyCoupon = UiHelpers.findChildView(R.id.etApplyCoupon, root) as EditText?
            ?: throw missingView(root, R.id.etApplyCoupon)
        UiHelpers.findChildView(R.id.footer_wrap, root) as FrameLayout?
            ?: throw missingView(root, R.id.footer_wrap)
        val includedModuleView = UiHelpers.findChildView(R.id.includedModuleLayout, root)
            ?: throw missingView(root, R.id.includedModuleLayout)
        // Both price layouts are bound with SubscriptionPriceBinding, so each must contain every
        // view that binding requires.
        val includedModuleLayout = SubscriptionPriceBinding.bind(includedModuleView)
        UiHelpers.findChildView(R.id.ivAdd, root) as ImageView?
            ?: throw missingView(root, R.id.ivAdd)
        UiHelpers.findChildView(R.id.ivAdd2, root) as ImageView?
            ?: throw missingView(root, R.id.ivAdd2)
        val notIncludedModuleView = UiHelpers.findChildView(R.id.notIncludedModuleLayout, root)
            ?: throw missingView(root, R.id.notIncludedModuleLayout)
        val notIncludedModuleLayout = SubscriptionPriceBinding.bind(notIncludedModuleView)
        val progressBarView = UiHelpers.findChildView(R.id.progress_bar, root)
            ?: throw missingView(root, R.id.progress_bar)
        // The progress layout is bound here, but the binding this returns is not stored.
        ProgressLayoutBinding.bind(progressBarView)
        val rvAvailableOffer = UiHelpers.findChildView(R.id.rv_available_offer, root) as RecyclerView?
            ?: throw missingView(root, R.id.rv_available_offer)
        UiHelpers.findChildView(R.id.scrollView2, root) as ScrollView?
            ?: throw missingView(root, R.id.scrollView2)
        // Groups are looked up like any view, so each must carry its own id in the layout.
        val secondCourseAddedInPackageGroup = UiHelpers.findChildView(R.id.secondCourseAddedInPackageGroup, root) as Group?
            ?: throw missingView(root, R.id.secondCourseAddedInPackageGroup)
        val secondCourseGroup = UiHelpers.findChildView(R.id.secondCourseGroup, root) as Group?
            ?: throw missingView(root, R.id.secondCourseGroup)
        UiHelpers.findChildView(R.id.textView12, root) as TextView?
            ?: throw missingView(root, R.id.textView12)
        UiHelpers.findChildView(R.id.textView5, root) as TextView?
            ?: throw missingView(root, R.id.textView5)
        val tvApplyCouponCode = UiHelpers.findChildView(R.id.tvApplyCouponCode, root) as TextView?
            ?: throw missingView(root, R.id.tvApplyCouponCode)
        val tvAvailableOffer = UiHelpers.findChildView(R.id.tv_available_offer, root) as TextView?
            ?: throw missingView(root, R.id.tv_available_offer)
        UiHelpers.findChildView(R.id.tvCouponAndOffers, root) as TextView?
            ?: throw missingView(root, R.id.tvCouponAndOffers)
        val tvFinalAmountToPay = UiHelpers.findChildView(R.id.tv_final_amount_to_pay, root) as TextView?
            ?: throw missingView(root, R.id.tv_final_amount_to_pay)
        val tvFirstCourseName = UiHelpers.findChildView(R.id.tv_first_course_name, root) as TextView?
            ?: throw missingView(root, R.id.tv_first_course_name)
        val tvFirstSubscriptionAmount = UiHelpers.findChildView(R.id.tv_first_subscription_amount, root) as TextView?
            ?: throw missingView(root, R.id.tv_first_subscription_amount)
        val tvModule1Package = UiHelpers.findChildView(R.id.tv_module_1_package, root) as TextView?
            ?: throw missingView(root, R.id.tv_module_1_package)
        val tvModule2Package = UiHelpers.findChildView(R.id.tv_module_2_package, root) as TextView?
            ?: throw missingView(root, R.id.tv_module_2_package)
        UiHelpers.findChildView(R.id.tvSAPF, root) as TextView?
            ?: throw missingView(root, R.id.tvSAPF)
        val tvSaveOnCoupon = UiHelpers.findChildView(R.id.tvSaveOnCoupon, root) as TextView?
            ?: throw missingView(root, R.id.tvSaveOnCoupon)
        UiHelpers.findChildView(R.id.tvSubscriptionPrice, root) as TextView?
            ?: throw missingView(root, R.id.tvSubscriptionPrice)
        val tvUpgradeToSave = UiHelpers.findChildView(R.id.tvUpgradeToSave, root) as TextView?
            ?: throw missingView(root, R.id.tvUpgradeToSave)
        val viewDivider1 = UiHelpers.findChildView(R.id.viewDivider1, root)
            ?: throw missingView(root, R.id.viewDivider1)
        val viewDivider2 = UiHelpers.findChildView(R.id.viewDivider2, root)
            ?: throw missingView(root, R.id.viewDivider2)
        val viewDivider6 = UiHelpers.findChildView(R.id.viewDivider6, root)
            ?: throw missingView(root, R.id.viewDivider6)
        // Arguments follow the binding constructor's order; the root cast requires the layout's
        // top view to be a ConstraintLayout.
        return BuySubscriptionBinding(
            root as ConstraintLayout, btnPay,
            cardShadow, circularProgressBinding, etApplyCoupon, includedModuleLayout, notIncludedModuleLayout, rvAvailableOffer,
            secondCourseAddedInPackageGroup, secondCourseGroup, tvApplyCouponCode, tvAvailableOffer, tvFinalAmountToPay,
            tvFirstCourseName, tvFirstSubscriptionAmount, tvModule1Package, tvModule2Package, tvSaveOnCoupon,
            tvUpgradeToSave, viewDivider1, viewDivider2, viewDivider6
        )
    }

    /**
     * Returns the exception instead of throwing so each lookup can throw at its call site;
     * getResourceName itself throws Resources.NotFoundException for an id the resources lack.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
