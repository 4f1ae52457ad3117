package app.navigation

/** Directions that only carry an action id (no arguments). */
typealias NavDirectionAction = androidx.navigation.ActionOnlyNavDirections
