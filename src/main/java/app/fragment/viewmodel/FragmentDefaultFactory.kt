/*
 * Supplies a ViewModelProvider.Factory as a zero-argument function, choosing the factory only when
 * invoked.
 */
package app.fragment.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * The arity of 0 given to Lambda matches invoke taking no arguments.
 */
class FragmentDefaultFactory(
    val f: Fragment,
    val owner: Lazy<ViewModelStoreOwner>,
    val tag: Int
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    // Prefers the owner's own default factory and falls back to the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the lazy owner if it hasn't been created yet.
        val storeOwner = owner.value
        var strong: HasDefaultViewModelProviderFactory? = null
        if (storeOwner is HasDefaultViewModelProviderFactory) strong = storeOwner else strong = null
        if (strong != null) {
            val factory: ViewModelProvider.Factory? = strong.defaultViewModelProviderFactory
            // An owner that implements the interface but yields null still falls through to the
            // fragment's factory.
            if (factory != null) {
                return factory
            }
        }
        return f.defaultViewModelProviderFactory
    }
}
