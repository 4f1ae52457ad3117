package nav

/**
 * Directions that are only an action id, with no arguments.
 */
typealias NavDirectionAction = androidx.navigation.ActionOnlyNavDirections
