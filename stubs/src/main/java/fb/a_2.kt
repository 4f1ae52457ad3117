package fb

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

/**
 * Stands in for a merged bag of library statics: x(id, root) is
 * androidx.viewbinding.ViewBindings.findChildViewById(root, id) (arguments swapped), E(owner) is
 * androidx.lifecycle lifecycleScope. x comes plain (returns View?, for Java and untyped Kotlin
 * calls) and typed (x<T>(...)).
 */
object a_2 {

    @JvmStatic
    fun x(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    @JvmName("xTyped")
    fun <T : View> x(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun E(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
