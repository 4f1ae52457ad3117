/*
 * Inflates the subject/topic selection screen and builds its
 * FragmentCtSubjectTopicSelectionBinding from six required children, checked in a fixed order:
 * header, footer, radio group, the two radio buttons and the subject list. A null at any step
 * skips the rest and ends in a NullPointerException naming that child. When all six are present,
 * the binding is returned.
 */
package app.customtest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FooterBinding
import com.zentatra.medace.databinding.FragmentCtSubjectTopicSelectionBinding
import app.binding.CustomTestHeaderBinding

object SubjectTopicBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCtSubjectTopicSelectionBinding> {
    override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
    ): FragmentCtSubjectTopicSelectionBinding {
        // Inflation uses the parent only for layout params. When p3 is true the view is added by
        // hand, and a null parent then throws.
        val view = p1.inflate(R.layout.fragment_ct_subject_topic_selection, p2, false)
        if (p3) {
            p2!!.addView(view)
        }
        // Bind every required child; the id of the first missing one is reported
        var id = R.id.create_custom_test_header
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.create_custom_test_header)
        if (headerView != null) {
            // The header and footer includes are wrapped by their own bindings, which run their
            // own child lookups.
            val header = CustomTestHeaderBinding.bind(headerView)
            id = R.id.footer
            val footerView = ViewBindings.findChildViewById<View>(view, R.id.footer)
            if (footerView != null) {
                val footer = FooterBinding.bind(footerView)
                id = R.id.radio_group_types
                // The radio group only needs to exist; it is not stored in the binding.
                if (ViewBindings.findChildViewById<RadioGroup>(view, R.id.radio_group_types) != null) {
                    id = R.id.rb_all
                    val rbAll = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb_all)
                    if (rbAll != null) {
                        id = R.id.rb_choose_subjects
                        val rbChooseSubjects = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.rb_choose_subjects)
                        if (rbChooseSubjects != null) {
                            id = R.id.rv_subject_list
                            val rvSubjectList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_subject_list)
                            if (rvSubjectList != null) {
                                // The root must be a ConstraintLayout for this cast to succeed.
                                return FragmentCtSubjectTopicSelectionBinding(view as ConstraintLayout, header, footer,
                                        rbAll, rbChooseSubjects, rvSubjectList)
                            }
                        }
                    }
                }
            }
        }
        // id holds the child whose lookup failed, for example rb_all when the header, footer and
        // radio group exist but rb_all does not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
