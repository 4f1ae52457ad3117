package util

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a view of the expected type below a binding's root by id; null when the layout has no
 * such view.
 */
object BindingUtils {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
