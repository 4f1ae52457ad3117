package coroutines

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The coroutine scope of a lifecycle owner (a fragment or activity).
 */
object ScopeProvider {
    @JvmStatic
    fun scopeFor(owner: LifecycleOwner): LifecycleScope = LifecycleScope(owner.lifecycleScope)

    /**
     * Runs blocks in the owner's lifecycle scope; launchWhenActive runs the block while the owner
     * is at least started (suspended while it is not) and cancels it when the owner is destroyed.
     */
    class LifecycleScope(val scope: LifecycleCoroutineScope) {
        @Suppress("DEPRECATION")
        fun launchWhenActive(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenStarted(block)
    }
}
