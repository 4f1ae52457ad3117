/*
 * An animation listener that acts only when the animation ends, with type choosing how the target
 * is read. Types 0 and 1 tell the owner of a DialogHolder, cast as a DialogScreen or an
 * AuthScreen, that the animation finished. Any other type treats the target as LandingFg and
 * routes away from the landing screen. Rooted devices get a warning dialog. Otherwise a logged-in
 * user goes to the parent dashboard, a user who finished onboarding goes to login, and anyone else
 * goes to get started. Start and repeat events do nothing for every type.
 */
package app.ui.listeners

import android.view.animation.Animation
import api2.DialogClickHandler
import app.landing.ActionLandingToLogin
import com.zentatra.medace.R
import com.zentatra.medace.ui.MainActivity
import com.zentatra.medace.ui.landing.LandingFg
import infodialog.InfoDialogBuilder
import navdirections.NavDirectionAction
import filters.navigateTo
import testconfig.SelectionState

class LandingAnimationListener(private val target: Any, private val type: Int) :
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        when (type) {
            // A target of any other class throws ClassCastException here.
            0 -> {
                ((target as DialogHolder).owner as DialogScreen).onAnimationFinished(null)
            }

            1 -> {
                ((target as DialogHolder).owner as AuthScreen).onAnimationFinished(null)
            }

            else -> {
                (target as LandingFg).run {
                    // A rooted device only gets a non-cancelable warning and no navigation
                    if (SelectionState.isDeviceRooted()) {
                        val errorMsg = getString(R.string.rooted_device_msg)
                        InfoDialogBuilder(requireContext(), R.style.InfoDialogTheme).apply {
                            setMessage(errorMsg)
                            setCancelable(false)
                            // With setCancelable(false), back and outside taps leave the dialog
                            // open.
                            setPositiveButton(R.string.ok, DialogClickHandler(0))
                        }.create().show()
                    } else {
                        val subDone = viewModel.getPreferences()
                        val userLogin = subDone.getBoolean("IS_LOGGED_USER")
                        when {
                            // The login check comes first, so a logged-in user reaches the
                            // dashboard whatever the onboarding flag says, and onUserLoggedIn runs
                            // before that navigation.
                            userLogin -> {
                                (requireActivity() as MainActivity).onUserLoggedIn()
                                navigateTo(NavDirectionAction(R.id.action_landingFragment_to_parentDashboardFragment))
                            }
                            viewModel.getPreferences().getBoolean("IS_ONBOARDING_COMPLETED") -> {
                                navigateTo(ActionLandingToLogin())
                            }
                            else -> {
                                navigateTo(NavDirectionAction(R.id.action_landingFragment_to_getStartedFragment))
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) = when (type) {
        0 -> {}
        1 -> {}
        else -> {}
    }

    override fun onAnimationStart(animation: Animation) = when (type) {
        0 -> {}
        1 -> {}
        else -> {}
    }

}
