package fb

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Stands in for androidx.viewbinding.ViewBindings (findChildViewById, arguments swapped: id first).
 */
object ViewLookup {

    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    @JvmName("findChildViewByIdTyped")
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
