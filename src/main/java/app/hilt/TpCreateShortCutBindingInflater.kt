/*
 * Inflates the create-shortcut fragment layout and builds its binding, first checking that each
 * required child view exists. It takes an inflater, an optional parent and an attach flag, and
 * returns a FragmentTpCreateShortCutBinding built from the root and three of the views it looked
 * up.
 */
package app.hilt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.zentatra.medace.R
import app.binding.ProgressBarBinding
import com.zentatra.medace.databinding.FragmentTpCreateShortCutBinding
import com.zentatra.medace.ui.common.component.MedAceButton

object TpCreateShortCutBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTpCreateShortCutBinding> {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentTpCreateShortCutBinding {
        // Inflated with attachToRoot false so the returned view is the layout root itself;
        // attaching is done separately below.
        val root = p1.inflate(R.layout.fragment_tp_create_short_cut, p2, false)
        // When attach is requested the parent must be non-null, otherwise the !! throws
        // NullPointerException.
        if (p3) {
            p2!!.addView(root)
        }
        // Each lookup throws NullPointerException naming the resource id when the view is absent,
        // so a layout edit that drops or renames an id fails here at inflation rather than later.
        val btnCancel = root.findViewById<MedAceButton>(R.id.btn_cancel)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.btn_cancel
                    )
                )
            )
        val btnCreate = root.findViewById<MedAceButton>(R.id.btn_create)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.btn_create
                    )
                )
            )
        val btnGuideLine = root.findViewById<Guideline>(R.id.btn_guide_line)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.btn_guide_line
                    )
                )
            )
        val progressBar = root.findViewById<View>(R.id.progress_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.progress_bar
                    )
                )
            )
        ProgressBarBinding.bind(progressBar)
        // Cast through View to RecyclerView?, so a view with this id that isn't a RecyclerView
        // throws ClassCastException instead of the missing-view error.
        val binding = root.findViewById<View>(R.id.rv_short_cuts) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.rv_short_cuts
                    )
                )
            )
        // Also required: a layout without tv_subject fails inflation even though the binding below
        // takes only the root and three views.
        val tvSubject = root.findViewById<TextView>(R.id.tv_subject)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.tv_subject
                    )
                )
            )
        // The layout root must be a ConstraintLayout or this cast throws.
        return FragmentTpCreateShortCutBinding(
            root as ConstraintLayout,
            btnCancel,
            btnCreate,
            binding
        )
    }
}
