/*
 * Hands out the hosting activity's default ViewModel creation extras through a no-argument
 * function, called only when the extras are needed. This lets a fragment create a ViewModel with
 * the activity's extras. The index picks a when branch, but every branch, the else branch
 * included, yields the same extras. A call made while the fragment is not attached to an activity
 * throws IllegalStateException from requireActivity. The companion adds static helpers that listen
 * for navigation results and run navigation actions.
 */
package app.fragment.hilt

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The fragment is read on each call, not when the provider is constructed, so the activity is
 * resolved at the time the extras are requested.
 */
class FragmentActivityExtrasProvider(
  private val fragment: Fragment,
  private val index: Int,
) : Function0<CreationExtras> {
  /**
   * Any index, in range or not, ends in the same requireActivity lookup, so for example index 3
   * and index 99 both return the activity's defaultViewModelCreationExtras.
   */
  fun createExtras(): CreationExtras {
    when (index) {
      0 -> return fragment.requireActivity().defaultViewModelCreationExtras
      1 -> return fragment.requireActivity().defaultViewModelCreationExtras
      2 -> return fragment.requireActivity().defaultViewModelCreationExtras
      3 -> return fragment.requireActivity().defaultViewModelCreationExtras
      4 -> return fragment.requireActivity().defaultViewModelCreationExtras
      5 -> return fragment.requireActivity().defaultViewModelCreationExtras
      6 -> return fragment.requireActivity().defaultViewModelCreationExtras
      7 -> return fragment.requireActivity().defaultViewModelCreationExtras
      8 -> return fragment.requireActivity().defaultViewModelCreationExtras
      9 -> return fragment.requireActivity().defaultViewModelCreationExtras
      10 -> return fragment.requireActivity().defaultViewModelCreationExtras
      11 -> return fragment.requireActivity().defaultViewModelCreationExtras
      12 -> return fragment.requireActivity().defaultViewModelCreationExtras
      13 -> return fragment.requireActivity().defaultViewModelCreationExtras
      14 -> return fragment.requireActivity().defaultViewModelCreationExtras
      else -> return fragment.requireActivity().defaultViewModelCreationExtras
    }
  }

  /**
   * invoke only forwards to createExtras, so the two methods return the same result for every
   * index.
   */
  override fun invoke(): CreationExtras {
    when (index) {
      0 -> return createExtras()
      1 -> return createExtras()
      2 -> return createExtras()
      3 -> return createExtras()
      4 -> return createExtras()
      5 -> return createExtras()
      6 -> return createExtras()
      7 -> return createExtras()
      8 -> return createExtras()
      9 -> return createExtras()
      10 -> return createExtras()
      11 -> return createExtras()
      12 -> return createExtras()
      13 -> return createExtras()
      14 -> return createExtras()
      else -> return createExtras()
    }
  }

  /**
   * JvmStatic lets Java code call these helpers as static methods on the class itself, with no
   * reference to the companion.
   */
  companion object {
    /**
     * Calls back with each value handed back under key to the back stack entry of the
     * destination (the listening screen's own destination).
     */
    @JvmStatic
    fun listen(fragment: Fragment, destinationId: Int, key: String, callback: (Any?) -> Unit) {
      // The whole observation is left to filters.ViewUtils, and the callback receives whatever
      // value that helper reports.
      filters.ViewUtils.observeNavigationResult(fragment, destinationId, key, callback)
    }

    /** Opens the given directions from the fragment's nav controller. */
    @JvmStatic
    fun navigate(fragment: Fragment, directions: androidx.navigation.NavDirections) {
      // findNavController throws IllegalStateException when the fragment has no NavController, and
      // navigate throws when the directions' action does not fit the current destination.
      androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(directions)
    }
  }
}
