package onboarding

/**
 * The onboarding screen's way to login; the same directions as GetStartedToLoginAction.
 */
typealias GetStartedAction = app.ui.hilt.GetStartedToLoginAction
