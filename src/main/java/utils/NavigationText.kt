package utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import filters.ViewUtils

/** Navigates unless the current destination has no such action (a double tap). */
fun Fragment.safeNavigate(directions: NavDirections) = ViewUtils.navigateSafe(this, directions)

/** The value as text, "" for null. */
fun Any?.toSafeString(): String = this?.toString() ?: ""
