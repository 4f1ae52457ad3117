package app.editprofile

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies a value tied to [fragment], chosen by [type]: the fragment itself, its arguments,
 * or the hosting activity's view-model store or default view-model factory.
 */
class FragmentAccessor(
    val fragment: Fragment,
    val type: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Types 7, 20 and 24 give the store, 8, 21 and 25 the factory, and the listed nine give the
     * arguments. Any other value returns the fragment itself.
     */
    override fun invoke(): Any? = when (type) {
        7, 20, 24 -> viewModelStore()
        8, 21, 25 -> defaultViewModelFactory()
        1, 3, 10, 12, 14, 16, 18, 22, 27 -> getFragmentArguments()
        else -> fragment
    }

    /**
     * requireActivity throws when the fragment is not attached, so call this only while attached.
     */
    fun viewModelStore(): ViewModelStore = fragment.requireActivity().viewModelStore

    fun defaultViewModelFactory(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory

    /**
     * Throws IllegalStateException instead of returning null when no arguments bundle was set.
     */
    fun getFragmentArguments(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
