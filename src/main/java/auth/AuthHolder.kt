package auth

/**
 * Marks a view helper that follows the view's visibility, focus and attachment (see
 * navigation.NavigationUtils).
 */
interface AuthHolder
