package bindinglookup

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Child view lookup used by hand-written binding inflaters.
 */
object ViewLookup {
    /**
     * The view with [id] in [root]'s subtree (root included), or null.
     */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
