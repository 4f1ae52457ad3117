/*
 * Inflates the subscription get-started layout and builds a FragmentSubscriptionGetStartedBinding
 * from its children. Like the other binding factories, it is a three-argument function of
 * inflater, parent and attachToRoot. The layout is always inflated detached and added to the
 * parent only on request. Each child is then located by ID, and the first missing one throws
 * NullPointerException naming the resource. Two included layouts are wrapped in their own
 * ItemGetStartedProgramBinding. Several text and image views are only checked for presence and are
 * not passed to the binding.
 */
package app.subscription3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSubscriptionGetStartedBinding
import app.binding.ItemGetStartedProgramBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.autoscrollviewpager.AutoScrollViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import viewutil.ViewBindingUtils

object SubscriptionBindingFactory : Function3<LayoutInflater, ViewGroup?,@ParameterName(name = "attachToRoot") Boolean,FragmentSubscriptionGetStartedBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentSubscriptionGetStartedBinding {
        // Passing false keeps inflate's return value the layout root instead of the parent, which
        // the ConstraintLayout cast at the end relies on.
        val root = inflater.inflate(R.layout.fragment_subscription_get_started, viewGroup, false)

        // A null parent with attachToRoot true throws NullPointerException here. The root is
        // attached before any child check, so a later missing view still leaves it added to the
        // parent.
        if (attachToRoot) viewGroup!!.addView(root)

        // Required children are checked in layout order; the first missing one is reported.
        val btnReachUs = ViewBindingUtils.findChildViewById(R.id.btn_reach_us, root) as MedAceButton? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_reach_us))
        val dotsIndicator = ViewBindingUtils.findChildViewById(R.id.dots_indicator, root) as DotsIndicator? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dots_indicator))
        // Presence-only check: the ImageView is cast to confirm its type and then discarded.
        ViewBindingUtils.findChildViewById(R.id.imageView, root) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.imageView))
        ViewBindingUtils.findChildViewById(R.id.iv_expert, root) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_expert))
        // Binding the included layout also checks the include's own required children, so a
        // missing child inside it fails here too.
        val layoutBasicScience = ViewBindingUtils.findChildViewById(R.id.layout_basicScience, root)?.let { ItemGetStartedProgramBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_basicScience))
        // Uses the same ItemGetStartedProgramBinding type as the basic-science include, so both
        // includes must share that inner layout structure.
        val layoutTpLearning = ViewBindingUtils.findChildViewById(R.id.layout_tp_learning, root)?.let { ItemGetStartedProgramBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_tp_learning))
        val rvFeatures = ViewBindingUtils.findChildViewById(R.id.rv_features, root) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rv_features))
        val rvSubscriptionGetStarted = ViewBindingUtils.findChildViewById(R.id.rv_subscription_get_started, root) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rv_subscription_get_started))
        ViewBindingUtils.findChildViewById(R.id.tv_ask, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_ask))
        ViewBindingUtils.findChildViewById(R.id.tv_choose_program, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_choose_program))
        ViewBindingUtils.findChildViewById(R.id.tv_doubts, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_doubts))
        ViewBindingUtils.findChildViewById(R.id.tv_features, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_features))
        val tvMedaceDesc = ViewBindingUtils.findChildViewById(R.id.tv_medace_desc, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_medace_desc))
        val tvMedaceQuestion = ViewBindingUtils.findChildViewById(R.id.tv_medace_question, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_medace_question))
        ViewBindingUtils.findChildViewById(R.id.tv_why_manipal, root) as TextView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_why_manipal))
        // Kept as a plain View with no cast, so any view type under this ID is accepted.
        val view = ViewBindingUtils.findChildViewById(R.id.view, root) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view))
        // Cast to AutoScrollViewPager, which the list callback later configures for automatic
        // scrolling.
        val viewPager = ViewBindingUtils.findChildViewById(R.id.viewPager, root) as AutoScrollViewPager? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.viewPager))

        // The argument order must match the binding constructor. The root cast throws
        // ClassCastException if the layout's top element is not a ConstraintLayout.
        return FragmentSubscriptionGetStartedBinding(
            root as ConstraintLayout,
            btnReachUs,
            dotsIndicator,
            layoutBasicScience,
            layoutTpLearning,
            rvFeatures,
            rvSubscriptionGetStarted,
            tvMedaceDesc,
            tvMedaceQuestion,
            view,
            viewPager,
        )
    }

}
