/*
 * Returns a lambda that resolves the lazy owner only when invoked, taking its default ViewModel
 * factory or else the fragment's own.
 */
package app.pelviren.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun Fragment.defaultViewModelProviderFactoryProvider(provider: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory =
    { (provider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
