package inflater

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The inflate function of a view binding: (inflater, parent, attachToParent) -> binding, the type
 * the fragment bases take as bindingInflater.
 */
typealias ViewBindingInflater<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
