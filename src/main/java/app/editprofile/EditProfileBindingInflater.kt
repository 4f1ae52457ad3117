/*
 * Turns the fragment_edit_profile layout into an EditProfileBinding through a singleton
 * three-argument function, so it can be passed wherever an inflate function is expected. The
 * layout is inflated without attaching to a parent, then added to the parent by hand when
 * requested. Each required child is then looked up by ID in a fixed sequence. The first one that
 * is absent throws a NullPointerException naming its resource, so no binding is ever built from a
 * partial layout. Only eight of the views reach the binding, and they are passed positionally in
 * the constructor's order.
 */
package app.editprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.binding.EditProfileBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton

object EditProfileBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, EditProfileBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): EditProfileBinding {
        // Passing false keeps inflate from attaching, so the returned view is the layout root
        // itself rather than parent; the cast to ScrollView at the end depends on that.
        val view: View = inflater.inflate(R.layout.fragment_edit_profile, parent, false)

        // The view is added before any child is checked, so a missing child still throws after the
        // layout has been placed in parent. A true flag with a null parent throws at the !! before
        // any lookup.
        if (attachToParent) {
            parent!!.addView(view)
        }

        // Nothing is assigned here. This lookup, like the other unassigned ones below, makes the
        // layout require the ID, and a missing ID aborts the whole inflation even though the view
        // never reaches the binding.
        ViewBindings.findChildViewById<TextInputEditText>(view, R.id.CollegeEditText) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.CollegeEditText
                )
            }")

        // Typed as a plain View, so any view class with this ID passes the check.
        val bgEditProfile =
            ViewBindings.findChildViewById<View>(view, R.id.bg_edit_profile) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.bg_edit_profile
                    )
                }")

        // Both buttons must be MedAceButton instances; the cast inside findChildViewById is
        // unchecked, so a different class surfaces only when the binding field is used.
        val btnCancel =
            ViewBindings.findChildViewById<MedAceButton>(view, R.id.btn_cancel) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.btn_cancel
                    )
                }")

        val btnSave =
            ViewBindings.findChildViewById<MedAceButton>(view, R.id.btn_save) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.btn_save
                    )
                }")

        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.collegeInputLayout) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.collegeInputLayout
                )
            }")

        ViewBindings.findChildViewById<TextInputEditText>(view, R.id.emailEditText) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.emailEditText
                )
            }")

        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.emailInputLayout) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.emailInputLayout
                )
            }")

        // iv_camera is also taken as a plain View rather than an image class.
        val ivCamera =
            ViewBindings.findChildViewById<View>(view, R.id.iv_camera) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.iv_camera
                    )
                }")

        ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_profile) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.iv_profile
                )
            }")

        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linearLayout) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.linearLayout
                )
            }")

        val nameEditText =
            ViewBindings.findChildViewById<TextInputEditText>(view, R.id.nameEditText) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.nameEditText
                    )
                }")

        val nameInputLayout =
            ViewBindings.findChildViewById<TextInputLayout>(view, R.id.nameInputLayout) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.nameInputLayout
                    )
                }")

        ViewBindings.findChildViewById<TextInputEditText>(view, R.id.numberEditText) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.numberEditText
                )
            }")

        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.numberInputLayout) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.numberInputLayout
                )
            }")

        // The child whose ID is literally view is typed ShapeableImageView and becomes the
        // binding's last field.
        val viewImage =
            ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.view) ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.view
                    )
                }")

        ViewBindings.findChildViewById<TextInputEditText>(view, R.id.yearEditText) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.yearEditText
                )
            }")

        ViewBindings.findChildViewById<TextInputLayout>(view, R.id.yearInputLayout) ?: throw NullPointerException(
            "Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.yearInputLayout
                )
            }")

        // Arguments are positional and must follow the constructor's order. The cast throws
        // ClassCastException if the layout's top element is not a ScrollView.
        return EditProfileBinding(
            view as ScrollView,
            bgEditProfile,
            btnCancel,
            btnSave,
            ivCamera,
            nameEditText,
            nameInputLayout,
            viewImage
        )
    }
}
