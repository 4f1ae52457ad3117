package extensions

import androidx.fragment.app.Fragment
import filters.ViewUtils

/** Hands [value] back to the previous destination under [key] (its back stack entry's saved state). */
fun Fragment.setNavigationResult(key: String, value: Any?) = ViewUtils.setNavigationResult(this, key, value)
