package inflate

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The inflate function of a view binding: (inflater, parent, attachToParent) -> binding, the type
 * the fragment bases take as bindingInflater.
 */
typealias InflateFragmentBinding<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
