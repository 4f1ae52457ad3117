/*
 * Builds a ViewModelProvider.Factory on demand as a no-argument function. Each call asks
 * FragmentViewModels for the store owner tied to the provider. It returns that owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory and yields a non-null
 * factory, and otherwise the fragment's default factory. The three fields are set once in the
 * constructor and only read afterwards.
 */
package app.account.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import fragments.FragmentProvider
import viewmodel.FragmentViewModels

// Supplies the owner's default factory if it has one, otherwise the fragment's own.
class ViewModelFactoryFunction : () -> ViewModelProvider.Factory {
    @JvmField
    val provider: FragmentProvider

    @JvmField
    val fragment: Fragment

    /**
     * Chooses a branch in invoke, but values 0 to 28 and every other value run the same steps, so
     * the returned factory does not depend on it.
     */
    @JvmField
    val variant: Int

    constructor(fragment: Fragment, provider: FragmentProvider, variant: Int) {
        this.fragment = fragment;
        this.variant = variant;
        this.provider = provider;
    }

    /**
     * Nothing is stored between calls; each invocation looks up the owner through ownerOf again.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val resolveViewModelProviderFactoryOnce: ViewModelProvider.Factory
        val storeOwner2: ViewModelStoreOwner
        val storeOwner: ViewModelStoreOwner
        var viewModelStoreOwner0: HasDefaultViewModelProviderFactory? = null
        var factoryOwner: HasDefaultViewModelProviderFactory? = null
        when(variant) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                storeOwner2 = FragmentViewModels.ownerOf(provider)
                if (storeOwner2 is HasDefaultViewModelProviderFactory) {
                    factoryOwner = storeOwner2
                }
                // Null here means the owner does not implement the interface, so the fragment's
                // factory is used instead.
                if (factoryOwner != null) {
                    resolveViewModelProviderFactoryOnce = factoryOwner.defaultViewModelProviderFactory
                    // A null factory from the owner also falls through to the fragment's default
                    // factory.
                    if (resolveViewModelProviderFactoryOnce == null) {
                    } else {
                        return resolveViewModelProviderFactoryOnce
                    }
                }
                val result: ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
                return result
            }
            else -> {
                storeOwner = FragmentViewModels.ownerOf(provider)
                if (storeOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner0 = storeOwner
                }
                // Mirrors the steps of the first branch.
                if (viewModelStoreOwner0 != null) {
                    resolveViewModelProviderFactoryOnce = viewModelStoreOwner0.defaultViewModelProviderFactory
                    if (resolveViewModelProviderFactoryOnce == null) {
                    } else {
                        return resolveViewModelProviderFactoryOnce
                    }
                }
                val result1: ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
                return result1
            }
        }
    }
}
