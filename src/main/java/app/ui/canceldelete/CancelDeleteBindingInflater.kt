/*
 * Inflates the cancel-delete-request layout and builds its FragmentCancelDeleteRequestBinding,
 * taking the same inflater, parent and attach-flag arguments as a generated binding's inflate. The
 * layout is always inflated unattached, then added to the parent when the flag is true. Each of
 * seven required children is then looked up in a fixed order. Only when all are found is the
 * binding built from the root ConstraintLayout and the two buttons; otherwise the method throws,
 * naming the first child that is missing.
 */
package app.ui.canceldelete

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentCancelDeleteRequestBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.ui.common.component.MedAceButton

object CancelDeleteBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCancelDeleteRequestBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentCancelDeleteRequestBinding {
        val view = p1.inflate(R.layout.fragment_cancel_delete_request, p2, false)
        // When p3 is true, p2 must not be null, or the !! throws before any lookup.
        if (p3) p2!!.addView(view)
        // Each required child is checked in turn; the first missing one is reported
        var id = R.id.btn_confirm
        val btnConfirm = ViewBindings.findChildViewById(view, R.id.btn_confirm) as MedAceButton?
        if (btnConfirm != null) {
            id = R.id.btn_exit
            val btnExit = ViewBindings.findChildViewById(view, R.id.btn_exit) as MedAceButton?
            if (btnExit != null) {
                id = R.id.iv_wrong
                if ((ViewBindings.findChildViewById(view, R.id.iv_wrong) as ImageView?) != null) {
                    id = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                    if (progressBar != null) {
                        // The included progress bar is bound only as a check, and the result is
                        // discarded.
                        ProgressBarBinding.bind(progressBar)
                        id = R.id.tv_delete_desc
                        if ((ViewBindings.findChildViewById(view, R.id.tv_delete_desc) as TextView?) != null) {
                            id = R.id.tv_delete_request
                            if ((ViewBindings.findChildViewById(view, R.id.tv_delete_request) as TextView?) != null) {
                                id = R.id.tv_thank_you
                                if ((ViewBindings.findChildViewById(view, R.id.tv_thank_you) as TextView?) != null) {
                                    return FragmentCancelDeleteRequestBinding(view as ConstraintLayout, btnConfirm, btnExit)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last child tried, so the message names the first missing view; for
        // example, if only tv_delete_desc is absent, its resource name is reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
