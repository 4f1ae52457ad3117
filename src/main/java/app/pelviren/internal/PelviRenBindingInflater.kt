/*
 * Builds the MCQ test screen's binding. It inflates the layout unattached and attaches it by hand
 * only on request. It then finds each required view by id and wraps the timer header, navigation
 * footer and reference block in their own bindings. Nothing is cached, so each call inflates a
 * fresh view tree.
 */
package app.pelviren.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CheckableWebViewBinding
import app.binding.ItemMultiBinding
import app.binding.SharedViewBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView

/**
 * Inflates fragment_pelviren (the MCQ test screen) and builds its CheckableWebViewBinding: the
 * timer header (headerSlot), the navigation footer (leadingSlot), the reference block
 * (footerSlot), and the question, options, guess box and explanation views. The first missing
 * view throws NullPointerException naming it.
 */
object PelviRenBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CheckableWebViewBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CheckableWebViewBinding {
        // The layout is inflated with attachToRoot false so that the returned view is the layout's
        // own root, which is later cast to ConstraintLayout; attaching here would return the
        // parent instead.
        val root = inflater.inflate(R.layout.fragment_pelviren, parent, false)
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; a null parent throws
            // here.
            parent!!.addView(root)
        }
        // The sub-bindings are built first because the binding constructor takes them as arguments
        // alongside the plain views.
        val header = SharedViewBinding.bindTimer(find<View>(root, R.id.header))
        val footer = ItemMultiBinding.bindNavigation(find<View>(root, R.id.footer))
        val reference = SharedViewBinding.bindReference(find<View>(root, R.id.layout_reference))
        return CheckableWebViewBinding(
            root as ConstraintLayout,
            find<AppCompatCheckBox>(root, R.id.cb_guess),
            footer,
            header,
            find<ImageView>(root, R.id.iv_question_image),
            find<AppCompatImageView>(root, R.id.iv_report),
            find<Group>(root, R.id.explanation_group),
            find<RecyclerView>(root, R.id.rv_options),
            find<NestedScrollView>(root, R.id.scrollViewMain),
            reference,
            find<TextView>(root, R.id.tv_question),
            find<TextView>(root, R.id.tv_question_no),
            find<AppCompatTextView>(root, R.id.tv_view_explanation),
            find<MedAceSimpleWebView>(root, R.id.web_explanation)
        )
    }

    /**
     * findChildViewById searches root's descendants, and getResourceName gives the full resource
     * name used in the message.
     */
    private fun <T : View> find(root: View, id: Int): T =
        ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
}
