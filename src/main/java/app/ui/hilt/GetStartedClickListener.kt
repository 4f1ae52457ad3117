/*
 * Handles the two buttons on the get-started screen, chosen by clickType. Both log an event, store
 * the onboarding-completed flag in preferences and then navigate to the login destination; they
 * differ only in the event name and the isRegistration flag.
 */
package app.ui.hilt

import android.view.View
import filters.navigate
import com.zentatra.medace.ui.getstarted.GetStartedFragment

class GetStartedClickListener(val fragment: GetStartedFragment, val clickType: Int) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        // clickType 0 opens the login destination in registration mode; every other value opens it
        // with isRegistration false.
        when (clickType) {
            0 -> {
                fragment.logEvent("get_started_tapped")
                fragment.viewModel.getPrefs().
                putBoolean("IS_ONBOARDING_COMPLETED", true)
                val action =
                GetStartedToLoginAction(true)
                fragment.navigate(action)
            }
            else -> {
                fragment.logEvent("login_tapped")
                fragment.viewModel.getPrefs().
                putBoolean("IS_ONBOARDING_COMPLETED", true)
                val action =
                GetStartedToLoginAction(false)
                fragment.navigate(action)
            }
        }
    }
}
