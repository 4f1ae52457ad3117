/*
 * Serves as a deferred supplier for a fragment. The kind chosen at construction fixes which of
 * four things each invoke returns, and nothing is read until invoke runs, so it can be created
 * before the fragment is attached.
 */
package app.topic

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Lazily supplies, depending on [kind], the host activity's view-model store or default
 * view-model factory, the fragment's arguments, or the fragment itself.
 */
public class FragmentLookup(
  public val fragment: Fragment,
  public val kind: Int
) : Function0<Any> {
  public override operator fun invoke(): Any {
    // Several kinds share a result, and any value outside 0 through 27 also falls to getArguments.
    // For example, kind 30 returns the arguments, or throws when there are none.
    when (kind) {
      0 -> return defaultViewModelProviderFactory()
      1 -> return getArguments()
      2 -> return getArguments()
      3 -> return getViewModelStore()
      4 -> return defaultViewModelProviderFactory()
      5 -> return getArguments()
      6 -> return getViewModelStore()
      7 -> return defaultViewModelProviderFactory()
      8 -> return getArguments()
      9 -> return fragment
      10 -> return getViewModelStore()
      11 -> return defaultViewModelProviderFactory()
      12 -> return getViewModelStore()
      13 -> return defaultViewModelProviderFactory()
      14 -> return getViewModelStore()
      15 -> return defaultViewModelProviderFactory()
      16 -> return getArguments()
      17 -> return fragment
      18 -> return getArguments()
      19 -> return fragment
      20 -> return getArguments()
      21 -> return fragment
      22 -> return getArguments()
      23 -> return fragment
      24 -> return getArguments()
      25 -> return fragment
      26 -> return getArguments()
      27 -> return fragment
      else -> return getArguments()
    }
  }

  /**
   * requireActivity throws IllegalStateException when the fragment has no activity. The store and
   * factory belong to the activity, so view models obtained through them are scoped to it.
   */
  public fun getViewModelStore(): ViewModelStore = fragment.requireActivity().viewModelStore

  public fun defaultViewModelProviderFactory(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory

  public fun getArguments(): Bundle {
    val arguments: Bundle? = fragment.getArguments()
    if (arguments == null) {
      throw IllegalStateException("Fragment ".plus(fragment).plus(" has null arguments"))
    }
    return arguments
  }
}
