package fragmentlazy

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner of a fragment-scoped view model.
 */
object FragmentViewModels {
    /**
     * The owner [provider] supplies, looked up on each call.
     */
    @JvmStatic
    fun ownerOf(provider: () -> ViewModelStoreOwner): ViewModelStoreOwner = provider()
}
