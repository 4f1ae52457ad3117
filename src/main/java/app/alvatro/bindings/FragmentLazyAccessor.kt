/*
 * Each call resolves its value afresh from the fixed index. The view model store and factory come
 * from requireActivity, so they throw while the fragment has no activity.
 */
package app.alvatro.bindings

import androidx.fragment.app.Fragment

// Supplies the fragment itself, its activity's view model store or factory, or its arguments, chosen by index
class FragmentLazyAccessor(val fragment: Fragment, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            1, 2, 4, 7, 9, 11, 13, 14, 16, 22, 24, 26 -> fragment
            5, 18 -> viewModelStore
            6, 19 -> defaultViewModelProviderFactory
            else -> fragmentArguments
        }
    }

    private val viewModelStore
        get() = fragment
            .requireActivity()
            .viewModelStore

    private val defaultViewModelProviderFactory
        get() = fragment
            .requireActivity()
            .defaultViewModelProviderFactory

    /**
     * Any index not listed above falls through to here and throws when the fragment has no
     * arguments bundle.
     */
    private val fragmentArguments
        get() = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
