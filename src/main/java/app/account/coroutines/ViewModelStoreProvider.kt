/*
 * Supplies a ViewModelStore on each invocation, read anew from owner.FragmentViewModels() rather
 * than cached.
 */
package app.account.coroutines

import androidx.lifecycle.ViewModelStore
import api.FragmentProvider
import viewmodels.FragmentViewModels

class ViewModelStoreProvider(
    val index : Int,
    val owner : FragmentProvider
):()->ViewModelStore{
    override fun invoke(): ViewModelStore =  owner.FragmentViewModels().viewModelStore
}
