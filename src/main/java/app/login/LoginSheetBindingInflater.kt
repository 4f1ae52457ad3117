/*
 * Inflates the bottom-sheet login layout and gathers its required views into a
 * FragmentBottomSheetLoginBinding. Every lookup throws NullPointerException naming the resource if
 * the view is absent, so any change to the layout's ids must be made here too. The root is
 * attached to p2 by hand only when p3 is true, and p2 must then be non-null. LoginSheetCallback
 * and LoginSheetTextWatcher later reach these views through the fragment's binding, casting it to
 * FragmentBottomSheetLoginBinding.
 */
package app.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import binding.FragmentBottomSheetLoginBinding
import app.binding.ProgressLayoutBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.MedAceTextView

object LoginSheetBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBottomSheetLoginBinding> {
    /**
     * @param p1 - layoutInflater
     * @param p2 - viewGroup to parent view hierarchy
     * @param p3 - attachToParent Whether the inflated hierarchy should be attached to p2
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentBottomSheetLoginBinding {
        // attachToRoot is false so that inflation only uses p2 for layout parameters. Adding the
        // view to p2 is a separate step.
        val rootView = p1.inflate(R.layout.fragment_bottom_sheet_login, p2, false)
        if (p3) { p2!!.addView(rootView) }
        val id = R.id.btnLogin
        val btnLogin = rootView.findViewById<MedAceButton>(id) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        val id1 = R.id.emailEditText
        val emailEditText = rootView.findViewById<TextInputEditText>(id1) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")
        val id2 = R.id.emailInputLayout
        val emailInputLayout = rootView.findViewById<TextInputLayout>(id2) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id2)}")
        val id3 = R.id.iv_gmail
        // The iv_gmail image is looked up only to check that it exists. The reference is dropped
        // and never reaches the binding.
        rootView.findViewById<ImageView>(id3) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id3)}")
        val id4 = R.id.nameEditText
        val nameEditText = rootView.findViewById<TextInputEditText>(id4) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id4)}")
        val id5 = R.id.nameInputLayout
        val nameInputLayout = rootView.findViewById<TextInputLayout>(id5) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id5)}")
        val id6 = R.id.phoneNumberEditText
        val phoneNumberEditText = rootView.findViewById<TextInputEditText>(id6) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id6)}")
        val id7 = R.id.phoneNumberInputLayout
        val phoneNumberInputLayout = rootView.findViewById<TextInputLayout>(id7) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id7)}")
        val id8 = R.id.progress_bar
        val progressBar = rootView.findViewById<View>(id8) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id8)}")
        // Here the progress_bar child is wrapped as a ProgressLayoutBinding, not the
        // ProgressBarBinding used by LoginBindingInflater. The included layout must therefore
        // match what ProgressLayoutBinding.bind looks for.
        val progressLayoutBinding = ProgressLayoutBinding.bind(progressBar)
        val id9 = R.id.stateEditText
        // This is an AutoCompleteTextView, not a text input, because LoginSheetCallback later
        // gives it an ArrayAdapter of state names and a click listener.
        val stateEditText = rootView.findViewById<AutoCompleteTextView>(id9) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id9)}")
        val id10 = R.id.stateInputLayout
        val stateInputLayout = rootView.findViewById<TextInputLayout>(id10) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id10)}")
        val id11 = R.id.tvContinueWith
        // tvContinueWith is checked only for presence, like iv_gmail, and is not kept.
        rootView.findViewById<MedAceTextView>(id11) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id11)}")
        val id12 = R.id.tvLoginOrRegister
        val tvLoginOrRegister = rootView.findViewById<MedAceTextView>(id12) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id12)}")
        val id13 = R.id.tvTermsAndCondition
        val tvTermsAndCondition = rootView.findViewById<MedAceTextView>(id13) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id13)}")
        // The root must be a FrameLayout, or the cast throws ClassCastException. The first nine
        // arguments are passed by position and the rest by name, so that order must follow the
        // binding's constructor.
        return FragmentBottomSheetLoginBinding(rootView as FrameLayout, btnLogin, emailEditText, emailInputLayout, nameEditText, nameInputLayout, phoneNumberEditText, phoneNumberInputLayout, progressLayoutBinding, stateEditText = stateEditText, stateInputLayout = stateInputLayout, tvLoginOrRegister = tvLoginOrRegister, tvTermsAndCondition = tvTermsAndCondition)
    }
}
