package nav

/**
 * A screen's navigation arguments (androidx NavArgs) under the name the purchase screen's arguments
 * use.
 */
typealias NavArguments = androidx.navigation.NavArgs
