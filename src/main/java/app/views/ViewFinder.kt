package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a view below a binding's root by id, as generated view bindings do; null when the
 * layout has no such view.
 */
object ViewFinder {
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
