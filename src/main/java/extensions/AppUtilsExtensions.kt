package extensions

import android.util.Log
import android.view.ViewGroup

/**
 * True when the subject name is the given one, ignoring case and surrounding spaces.
 */
fun isSubject(name: String, subjectName: String?): Boolean =
    subjectName != null && subjectName.trim().equals(name, ignoreCase = true)

/**
 * Lets the group and every parent above it draw children outside their bounds, so a rotating card
 * is not cut off.
 */
fun disableClipping(view: ViewGroup) {
    var group: ViewGroup? = view
    while (group != null) {
        group.clipChildren = false
        group.clipToPadding = false
        group = group.parent as? ViewGroup
    }
}

/**
 * Logs that an operation of the source object failed.
 */
fun logFailure(source: Any) {
    Log.w(source.javaClass.simpleName, "operation failed")
}
