package utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zentatra.medace.api.course.CourseItem
import filters.ViewUtils

/** Navigates with [directions] from this fragment's NavController. */
fun Fragment.navigate(directions: NavDirections) {
    findNavController().navigate(directions)
}

/**
 * Calls back once with each course handed back under [key] to the back stack entry of
 * [destinationId] (the filter screens return the chosen course this way).
 */
fun Fragment.setFragmentResultListener(destinationId: Int, key: String, onResult: (CourseItem?) -> Unit) {
    ViewUtils.observeNavigationResult(this, destinationId, key) { onResult(it as CourseItem?) }
}

/** Hands [value] back to the previous destination under [key]. */
fun Fragment.setNavigationResult(key: String, value: Any?) {
    ViewUtils.setNavigationResult(this, key, value)
}

/** Goes back one destination. */
fun Fragment.navigateUp(): Boolean = findNavController().navigateUp()
