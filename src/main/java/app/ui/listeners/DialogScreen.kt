package app.ui.listeners

/**
 * A screen whose dialog animation reports its end through LandingAnimationListener type 0.
 */
interface DialogScreen {
    fun onAnimationFinished(result: Any?)
}
