package fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner whose ViewModelStore backs a lazily created view model (the ownerProducer of
 * viewModels()).
 */
typealias FragmentProvider = () -> ViewModelStoreOwner
