package navigation

/**
 * A navigation to an action id with no arguments.
 */
typealias NavDirectionAction = androidx.navigation.ActionOnlyNavDirections
