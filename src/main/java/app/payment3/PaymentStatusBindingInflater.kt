/*
 * Builds a PaymentStatusBinding from fragment_payment_status by inflating unattached, optionally
 * adding the view to the parent, then requiring each child by ID. The first missing child throws a
 * NullPointerException that names its resource. The included progress bar is checked through its
 * own binding as well, and the layout root must be a ConstraintLayout.
 */
package app.payment3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.PaymentStatusBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton

object PaymentStatusBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, PaymentStatusBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): PaymentStatusBinding {
        // Inflated unattached so that view is the layout root, which the final cast requires.
        val view: View = inflater.inflate(R.layout.fragment_payment_status, parent, false)

        // A true flag needs a non-null parent, and the view is attached before any child is
        // checked.
        if (attachToParent) {
            parent!!.addView(view)
        }

        val btnNext =
            ViewBindings.findChildViewById<MedAceButton>(view, R.id.btnNext) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.btnNext
                    )
                }")

        val ivPaymentStatus =
            ViewBindings.findChildViewById<ImageView>(view, R.id.ivPaymentStatus) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.ivPaymentStatus
                    )
                }")

        // This view is not stored in the returned binding. It is fetched only so the included
        // layout can be checked on the next line, whose result is also dropped.
        val progressBar =
            ViewBindings.findChildViewById<View>(view, R.id.progress_bar) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.progress_bar
                    )
                }")
        // Binds the included progress layout, which validates its children.
        ProgressBarBinding.bind(progressBar)

        val tvMessage =
            ViewBindings.findChildViewById<TextView>(view, R.id.tvMessage) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.tvMessage
                    )
                }")

        val tvPaymentStatus =
            ViewBindings.findChildViewById<TextView>(view, R.id.tvPaymentStatus) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.tvPaymentStatus
                    )
                }")

        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout. The four children are passed positionally.
        return PaymentStatusBinding(
            view as ConstraintLayout,
            btnNext,
            ivPaymentStatus,
            tvMessage,
            tvPaymentStatus
        )
    }
}
