package navcore

/**
 * Navigation argument types (androidx.navigation.NavType).
 */
typealias NavType<T> = androidx.navigation.NavType<T>

/**
 * The argument type used when an argument declares none.
 */
typealias FallbackNavType = androidx.navigation.NavType<*>

/**
 * The annotation that names a navigator (Navigator.Name).
 */
typealias NavigatorName = androidx.navigation.Navigator.Name

/**
 * Navigator names already read from their annotations, by navigator class.
 */
object NavigatorNameCache {
    @JvmField
    val names: MutableMap<Class<*>, String?> = HashMap()
}
