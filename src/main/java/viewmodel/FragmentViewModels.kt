package viewmodel

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The view-model store owner a fragment's view models live in, from what its owner producer is:
 * a Lazy, a function, or the owner itself.
 */
object FragmentViewModels {
    @JvmStatic
    fun ownerOf(provider: Any): ViewModelStoreOwner = when (provider) {
        is Lazy<*> -> provider.value as ViewModelStoreOwner
        is ViewModelStoreOwner -> provider
        is Function0<*> -> provider.invoke() as ViewModelStoreOwner
        else -> throw IllegalArgumentException("Not a view-model store owner: $provider")
    }
}
