/*
 * Holds the views of the login and registration sheet for code that reads them after inflation.
 * All three companion inflate overloads end in LoginSheetBindingInflater.invoke, which builds the
 * instance, so inflating, attaching and the view lookups are decided there.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.binding.ProgressLayoutBinding
import app.login.LoginSheetBindingInflater
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zentatra.medace.ui.common.component.MedAceButton
import com.zentatra.medace.ui.common.component.MedAceTextView

/**
 * Binding of R.layout.fragment_bottom_sheet_login (the login / registration sheet). It is built by
 * LoginSheetBindingInflater, which checks every view of the layout.
 */
class FragmentBottomSheetLoginBinding(
    val rootView: FrameLayout,
    val btnLogin: MedAceButton,
    val emailEditText: TextInputEditText,
    val emailInputLayout: TextInputLayout,
    val nameEditText: TextInputEditText,
    val nameInputLayout: TextInputLayout,
    val phoneNumberEditText: TextInputEditText,
    val phoneNumberInputLayout: TextInputLayout,
    val progressLayout: ProgressLayoutBinding,
    val stateEditText: AutoCompleteTextView,
    val stateInputLayout: TextInputLayout,
    val tvLoginOrRegister: MedAceTextView,
    val tvTermsAndCondition: MedAceTextView
) : ViewBinding {

    /**
     * Gives the sheet's FrameLayout as the binding's root view.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The full overload passes its arguments straight to LoginSheetBindingInflater, so whether
         * the root is added to parent depends on that inflater.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBottomSheetLoginBinding =
            LoginSheetBindingInflater.invoke(inflater, parent, attachToParent)

        /**
         * Defaults attachToParent to false, so the sheet is inflated against parent but left
         * detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentBottomSheetLoginBinding =
            inflate(inflater, parent, false)

        /**
         * Passes neither a parent nor attaching, so the sheet is inflated with no parent view.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentBottomSheetLoginBinding =
            inflate(inflater, null, false)
    }
}
