/*
 * Inflates the edit-study-hours bottom sheet and wraps its views in a binding. Views are looked up
 * one at a time in a fixed order, each lookup nested inside the previous success, so the first
 * absent view stops the chain and its id names the failure. Six views are kept in the binding,
 * including tvHourValue, which EditStudyHoursClickListener reads when saving.
 */
package app.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentBottomSheetEditStudyHoursBinding
import com.zentatra.medace.ui.common.component.MedAceButton

object EditStudyHoursBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBottomSheetEditStudyHoursBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentBottomSheetEditStudyHoursBinding {
        // The view is inflated unattached and added to p2 by hand only when p3 is true; in that
        // case p2 must be non-null or the !! throws.
        val root = p1.inflate(R.layout.fragment_bottom_sheet_edit_study_hours, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        // id holds the view being looked up, so a missing one can be named in the error.
        var id = R.id.btn_cancel
        val btnCancel = ViewBindings.findChildViewById<MedAceButton>(root, id)
        if (btnCancel != null) {
            id = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<MedAceButton>(root, id)
            if (btnSave != null) {
                id = R.id.cl_study_desc
                val clStudyDesc = ViewBindings.findChildViewById<ConstraintLayout>(root, id)
                if (clStudyDesc != null) {
                    id = R.id.imageView
                    // imageView, iv_study, timeInputLayout, tv_edit and tv_time must exist, but
                    // they are only checked and are not passed on to the binding.
                    if (ViewBindings.findChildViewById<ImageView>(root, id) != null) {
                        id = R.id.iv_study
                        if (ViewBindings.findChildViewById<ImageView>(root, id) != null) {
                            id = R.id.timeInputLayout
                            if (ViewBindings.findChildViewById<TextInputLayout>(root, id) != null) {
                                id = R.id.tv_edit
                                if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                                    id = R.id.tv_hour_value
                                    val tvHourValue =
                                        ViewBindings.findChildViewById<AutoCompleteTextView>(root, id)
                                    if (tvHourValue != null) {
                                        id = R.id.tv_study_desc
                                        val tvStudyDesc = ViewBindings.findChildViewById<TextView>(root, id)
                                        if (tvStudyDesc != null) {
                                            id = R.id.tv_time
                                            if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                                                // The layout's root must be a ConstraintLayout;
                                                // otherwise this cast throws ClassCastException even
                                                // after every lookup has succeeded.
                                                return FragmentBottomSheetEditStudyHoursBinding(
                                                    root as ConstraintLayout,
                                                    btnCancel,
                                                    btnSave,
                                                    clStudyDesc,
                                                    tvHourValue,
                                                    tvStudyDesc
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_edit is missing, id still
        // holds R.id.tv_edit, and getResourceName turns it into its package:type/entry name for
        // the message.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
    }
}
