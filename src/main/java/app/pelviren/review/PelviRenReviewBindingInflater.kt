/*
 * Inflates the review screen and binds it by looking up each view by ID under the inflated root.
 * The three included sections (header, footer and questions_toggle) go through their own bind
 * functions first. Their bindings are then passed to the binding's constructor along with the
 * plain views.
 */
package app.pelviren.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ContentWithWebViewBinding
import app.binding.ItemMultiBinding
import app.binding.SharedViewBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView

/**
 * Inflates fragment_pelviren_review (review of a submitted MCQ test) and builds its
 * ContentWithWebViewBinding: the header (headerSlot), the navigation footer (listSlot), the
 * question-list toggle bar (footerSlot), the question list panel (relativeLayout with
 * secondRecyclerView) and the question views. The first missing view throws NullPointerException
 * naming it.
 */
object PelviRenReviewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ContentWithWebViewBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ContentWithWebViewBinding {
        // Inflating unattached returns the layout's own root, which the binding needs; inflating
        // attached would return parent instead, so attaching is done by hand below.
        val root = inflater.inflate(R.layout.fragment_pelviren_review, parent, false)
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent!!.addView(root)
        }
        val header = SharedViewBinding.bindTimer(find<View>(root, R.id.header))
        val navigation = ItemMultiBinding.bindNavigation(find<View>(root, R.id.footer))
        val toggle = SharedViewBinding.bindToggle(find<View>(root, R.id.questions_toggle))
        // The root must be a ConstraintLayout or the cast throws ClassCastException. The arguments
        // are positional, so their order must match the constructor's.
        return ContentWithWebViewBinding(
            root as ConstraintLayout,
            navigation,
            header,
            find<ImageView>(root, R.id.iv_question_image),
            find<AppCompatImageView>(root, R.id.iv_report),
            find<Group>(root, R.id.explanation_group),
            find<RelativeLayout>(root, R.id.rl_questions),
            find<RecyclerView>(root, R.id.rv_options),
            find<RecyclerView>(root, R.id.rv_questions_list),
            find<NestedScrollView>(root, R.id.scrollViewMain),
            toggle,
            find<TextView>(root, R.id.tv_question),
            find<TextView>(root, R.id.tv_view_explanation),
            find<MedAceSimpleWebView>(root, R.id.web_explanation)
        )
    }

    /**
     * getResourceName turns the numeric ID into its resource name for the error message. The
     * view's class comes from the type argument at the call site.
     */
    private fun <T : View> find(root: View, id: Int): T =
        ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
}
