package helpers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * View and lifecycle helpers of the purchase screen.
 */
object UiHelpers {
    /**
     * The view with [id] in [root]'s subtree (root included), or null.
     */
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun lifecycleScopeOf(fragment: Fragment): FragmentTasks = FragmentTasks(fragment)

    /**
     * Runs coroutine blocks in a fragment's lifecycle scope.
     */
    class FragmentTasks(private val fragment: Fragment) {
        /**
         * Runs [task] (a coroutine block taking a CoroutineScope) once the fragment is resumed, so a
         * result that arrives while the screen is in the background is handled when it returns.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun launchTask(task: Function2<*, *, *>): Job =
            fragment.lifecycleScope.launchWhenResumed(task as suspend CoroutineScope.() -> Unit)
    }
}
