package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a required child view of a binding's root by id, taking the id first (as the inflaters
 * here call it); hands on to ViewBindings.findChildViewById.
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
