package viewmodels

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner an ownerProducer supplies, looked up on each call.
 */
fun (() -> ViewModelStoreOwner).FragmentViewModels(): ViewModelStoreOwner = this()

/** The store owner of the fragment's screen scope: its host activity. */
fun androidx.fragment.app.Fragment.FragmentViewModels(): ViewModelStoreOwner = requireActivity()
