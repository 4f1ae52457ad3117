package navdirections

/**
 * Directions of a navigation action that takes no arguments.
 */
typealias NavDirectionAction = androidx.navigation.ActionOnlyNavDirections
