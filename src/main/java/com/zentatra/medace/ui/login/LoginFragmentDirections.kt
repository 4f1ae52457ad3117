package com.zentatra.medace.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.constants.StaticPages

/**
 * Directions from LoginFragment.
 */
object LoginFragmentDirections {
    /**
     * To the policy screen showing only the terms and conditions (comeFrom 1001). The login sheet
     * hands these directions to LoginFragment, which navigates once the sheet is gone; the value
     * it passes (the terms request state) is not part of the arguments. Serializable, as it travels
     * in the saved state of the login screen's back stack entry.
     */
    @JvmStatic
    fun actionLoginFragmentToTermsAndConditionsFragment(@Suppress("UNUSED_PARAMETER") termsState: Any?): NavDirections =
        ActionLoginFragmentToPolicyFragment(StaticPages.TERMS_AND_CONDITIONS)

    data class ActionLoginFragmentToPolicyFragment(val staticPageType: StaticPages) : NavDirections, java.io.Serializable {
        val comeFrom: Int = 1001
        override val actionId: Int = R.id.action_loginFragment_to_policyFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("comeFrom", comeFrom)
                putSerializable("staticPageType", staticPageType)
            }
    }
}
