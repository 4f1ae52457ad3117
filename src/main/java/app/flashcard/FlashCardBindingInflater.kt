/*
 * Inflates the flash-card fragment layout and builds its binding by looking up each required child
 * in a fixed order: back face, next button, back container, front face, progress bar, card count.
 * The front and back faces go through MultiVariantBinding and the progress bar through
 * ProgressBarBinding. The binding is built only if every lookup succeeds. Before each lookup,
 * viewId is set to that id, so on the first missing view the thrown NullPointerException names it.
 */
package app.flashcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentFlashCardBinding
import app.binding.MultiVariantBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton

object FlashCardBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFlashCardBinding> {

    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean,
    ): FragmentFlashCardBinding {
        // The view is never attached by inflate itself; when p2 is true it is added to p1 by hand,
        // and p1 must then be non-null or the !! throws.
        val rootView = p0.inflate(R.layout.fragment_flash_card, p1, false)
        if (p2) {
            p1!!.addView(rootView)
        }
        var viewId = R.id.backView
        val backView = ViewBindings.findChildViewById<View>(rootView, R.id.backView)

        if (backView != null) {
            val viewBindings = MultiVariantBinding.bindGroupView(backView)

            viewId = R.id.btnNext
            val findViewById = ViewBindings.findChildViewById<MedAceButton>(rootView, R.id.btnNext)

            if (findViewById != null) {
                viewId = R.id.containerBackView

                val containerBackView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.containerBackView)

                if (containerBackView != null) {
                    viewId = R.id.frontView
                    val frontView = ViewBindings.findChildViewById<View>(rootView, R.id.frontView)

                    if (frontView != null) {
                        val viewBindings1 = MultiVariantBinding.bindGroupView(frontView)

                        viewId = R.id.progress_bar
                        val progress_bar = ViewBindings.findChildViewById<View>(rootView, R.id.progress_bar)

                        if (progress_bar != null) {
                            val viewBindings2 = ProgressBarBinding.bind(progress_bar)

                            viewId = R.id.tvCardCount
                            val findViewById2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvCardCount)

                            if (findViewById2 != null) {
                                // The cast throws ClassCastException if the layout's root is not a
                                // ConstraintLayout.
                                return FragmentFlashCardBinding(
                                    rootView as ConstraintLayout,
                                    viewBindings,
                                    findViewById,
                                    containerBackView,
                                    viewBindings1,
                                    viewBindings2,
                                    findViewById2,
                                )
                            }
                        }
                    }
                }
            }
        }
        // viewId still holds the id of the lookup that returned null, such as R.id.frontView if
        // only that view is absent.
        val resourceName: String = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
