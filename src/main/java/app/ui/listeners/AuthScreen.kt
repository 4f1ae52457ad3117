package app.ui.listeners

/**
 * A login screen whose animation reports its end through LandingAnimationListener type 1.
 */
interface AuthScreen {
    fun onAnimationFinished(result: Any?)
}
