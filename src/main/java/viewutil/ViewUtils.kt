package viewutil

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * View lookup for hand-built bindings: the view with the id below root, or null.
 */
object ViewUtils {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
