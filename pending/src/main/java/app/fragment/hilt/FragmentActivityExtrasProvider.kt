package app.fragment.hilt

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies view model creation extras taken from the fragment's host activity rather than from the
 * fragment itself.
 */
class FragmentActivityExtrasProvider(
  private val fragment: Fragment,
  private val index: Int,
) : Function0<CreationExtras> {
  /**
   * requireActivity throws IllegalStateException while the fragment is not attached, so call this
   * only after attachment.
   */
  fun createExtras(): CreationExtras {
    when (index) {
      0 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      1 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      2 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      3 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      4 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      5 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      6 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      7 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      8 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      9 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      10 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      11 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      12 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      13 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      14 -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
      else -> return fragment.requireActivity().getDefaultViewModelCreationExtras()
    }
  }

  /**
   * Evaluated each time extras are requested; every index, including values outside 0 to 14,
   * yields the activity's default extras.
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
}
