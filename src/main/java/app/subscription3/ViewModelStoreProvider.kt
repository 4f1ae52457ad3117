package app.subscription3

import activitylazy.ActivityViewModels
import androidx.lifecycle.ViewModelStore
import fragmentlazy.FragmentViewModels
import providers.FragmentProvider

/**
 * Resolves a ViewModelStore for the given FragmentProvider, with type choosing which helper finds
 * the store's owner. Types 2, 4, 5, 7, 8, 10, 14, 16, 17, 19 and 23 use
 * ActivityViewModels.ownerOf. Every other value, including negatives and anything above 28, uses
 * FragmentViewModels.ownerOf. The lookup runs on each call and is not cached.
 */
class ViewModelStoreProvider(
    val owner: FragmentProvider,
    val type: Int,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Changing which helper a type number uses changes which store every caller created with
        // that number receives.
        return when (type) {
            0 -> FragmentViewModels.ownerOf(owner).viewModelStore
            1 -> FragmentViewModels.ownerOf(owner).viewModelStore
            2 -> ActivityViewModels.ownerOf(owner).viewModelStore
            3 -> FragmentViewModels.ownerOf(owner).viewModelStore
            4 -> ActivityViewModels.ownerOf(owner).viewModelStore
            5 -> ActivityViewModels.ownerOf(owner).viewModelStore
            6 -> FragmentViewModels.ownerOf(owner).viewModelStore
            7 -> ActivityViewModels.ownerOf(owner).viewModelStore
            8 -> ActivityViewModels.ownerOf(owner).viewModelStore
            9 -> FragmentViewModels.ownerOf(owner).viewModelStore
            10 -> ActivityViewModels.ownerOf(owner).viewModelStore
            11 -> FragmentViewModels.ownerOf(owner).viewModelStore
            12 -> FragmentViewModels.ownerOf(owner).viewModelStore
            13 -> FragmentViewModels.ownerOf(owner).viewModelStore
            14 -> ActivityViewModels.ownerOf(owner).viewModelStore
            15 -> FragmentViewModels.ownerOf(owner).viewModelStore
            16 -> ActivityViewModels.ownerOf(owner).viewModelStore
            17 -> ActivityViewModels.ownerOf(owner).viewModelStore
            18 -> FragmentViewModels.ownerOf(owner).viewModelStore
            19 -> ActivityViewModels.ownerOf(owner).viewModelStore
            20 -> FragmentViewModels.ownerOf(owner).viewModelStore
            21 -> FragmentViewModels.ownerOf(owner).viewModelStore
            22 -> FragmentViewModels.ownerOf(owner).viewModelStore
            23 -> ActivityViewModels.ownerOf(owner).viewModelStore
            24 -> FragmentViewModels.ownerOf(owner).viewModelStore
            25 -> FragmentViewModels.ownerOf(owner).viewModelStore
            26 -> FragmentViewModels.ownerOf(owner).viewModelStore
            27 -> FragmentViewModels.ownerOf(owner).viewModelStore
            28 -> FragmentViewModels.ownerOf(owner).viewModelStore
            else -> {
                FragmentViewModels.ownerOf(owner).viewModelStore
            }
        }

    }

}
