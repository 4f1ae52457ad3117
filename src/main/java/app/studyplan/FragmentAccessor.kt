/*
 * Supplies one value derived from a fragment, chosen by a fixed integer mode. Some modes give the
 * fragment's arguments bundle, some give its activity's view model store or default factory, and
 * any other mode gives the fragment itself.
 */
package app.studyplan

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentAccessor(
    private val fragment: Fragment,
    private val mode: Int
) : () -> Any {

    fun getFragmentArguments(): Bundle {
        // Missing arguments throw instead of returning null, so callers that need the bundle fail
        // at once.
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }

    fun getActivityViewModelStore() = fragment.requireActivity().viewModelStore
    fun getActivityViewModelFactory() = fragment.requireActivity().defaultViewModelProviderFactory

    // The mode chosen by the creator decides which value is supplied.
    override fun invoke(): Any = when (mode) {
        0, 3, 5, 6, 8, 10, 14, 17, 19, 21, 23, 28 -> getFragmentArguments()
        12, 25 -> getActivityViewModelStore()
        13, 26 -> getActivityViewModelFactory()
        else -> fragment
    }
}
