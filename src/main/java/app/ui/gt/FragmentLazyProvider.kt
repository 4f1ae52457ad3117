package app.ui.gt

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Each call resolves the value again, so requireActivity throws if the fragment is not attached at
 * the time of the call.
 */
public class FragmentLazyProvider(
  public val fragment: Fragment,
  public val kind: Int,
) : () -> Any {
  /**
   * Returns the fragment, its arguments, or its activity's view model store or factory,
   * chosen by [kind].
   */
  public override fun invoke(): Any {
    // Any kind not listed, including 26 and negative values, falls through to the activity's view
    // model store.
    val value: Any = when (kind) {
      0, 2, 3, 5, 7, 10, 12, 13, 15, 17, 20, 22, 24, 28 -> getFragmentArguments()
      1, 4, 6, 8, 9, 11, 14, 16, 18, 19, 21, 23, 25 -> fragment// fragment
      27 -> fragment.requireActivity().defaultViewModelProviderFactory
      else -> getViewModelStore()// view model store
    }
    return value;
  }

  /**
   * Returns the view model store of the fragment's activity.
   */
  public fun getViewModelStore(): ViewModelStore {
    val requireActivity: FragmentActivity = fragment.requireActivity()
    val value: ViewModelStore = requireActivity.viewModelStore
    return value;
  }

  /**
   * Returns the fragment's arguments, failing if it has none.
   */
  public fun getFragmentArguments(): Bundle {
    val args: Bundle? = fragment.getArguments()
    val value: Bundle = args
        ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    return value;
  }
}
