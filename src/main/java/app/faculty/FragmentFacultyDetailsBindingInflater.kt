/*
 * Builds FragmentFacultyDetailsBinding from the faculty details layout, as a function object that
 * takes an inflater, a parent and an attach flag. It inflates the layout and then looks up seven
 * child views in a fixed order. It either returns a binding of the root and four of those views or
 * throws with the name of the first view not found.
 */
package app.faculty

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.imageview.ShapeableImageView
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentFacultyDetailsBinding
import androidx.viewbinding.ViewBindings

object FragmentFacultyDetailsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentFacultyDetailsBinding {

    override fun invoke(inflater: LayoutInflater,
                        parent: ViewGroup?,
                        attachToParent: Boolean): FragmentFacultyDetailsBinding {
        // The layout is inflated unattached and added by hand when asked, so root is always the
        // layout itself and not the parent. When attachToParent is true, parent must be non-null
        // or !! throws.
        val root = inflater.inflate(R.layout.fragment_faculty_details, parent, false)
        if (attachToParent) parent!!.addView(root)
        // Every required child view must be present; the id of the first missing one is reported.
        var missingId = R.id.backgroundLayout
        // backgroundLayout, guideline6 and headerLayout only need to exist; they are not kept in
        // the binding.
        if (ViewBindings.findChildViewById(root, R.id.backgroundLayout) as ConstraintLayout? != null) {
            missingId = R.id.guideline6
            if (ViewBindings.findChildViewById(root, R.id.guideline6) as Guideline? != null) {
                missingId = R.id.headerLayout
                if (ViewBindings.findChildViewById(root, R.id.headerLayout) as ConstraintLayout? != null) {
                    missingId = R.id.iv_faculty
                    val ivFaculty = ViewBindings.findChildViewById(root, R.id.iv_faculty) as ShapeableImageView?
                    if (ivFaculty != null) {
                        missingId = R.id.tv_faculty_details
                        val tvFacultyDetails = ViewBindings.findChildViewById(root, R.id.tv_faculty_details) as TextView?
                        if (tvFacultyDetails != null) {
                            missingId = R.id.tv_faculty_name
                            val tvFacultyName = ViewBindings.findChildViewById(root, R.id.tv_faculty_name) as TextView?
                            if (tvFacultyName != null) {
                                missingId = R.id.tv_subject
                                val tvSubject = ViewBindings.findChildViewById(root, R.id.tv_subject) as TextView?
                                if (tvSubject != null) {
                                    // The root itself must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    return FragmentFacultyDetailsBinding(root as ConstraintLayout, ivFaculty,
                                        tvFacultyDetails, tvFacultyName, tvSubject)
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId moves forward before each lookup, so it names the view that failed. If
        // iv_faculty is found but tv_faculty_details is not, the message names tv_faculty_details.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
