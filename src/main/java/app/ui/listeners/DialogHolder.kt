package app.ui.listeners

/**
 * Holds the screen that owns an animated dialog, for LandingAnimationListener types 0 and 1.
 */
class DialogHolder(val owner: Any)
