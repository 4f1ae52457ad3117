package support

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * View lookups of the hand-written binding inflaters.
 */
object ViewSupport {
    /**
     * The descendant of root with the id (root itself excluded), or null.
     */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
