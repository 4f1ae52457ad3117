package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates a screen's view binding (inflater, parent, attach to parent).
 */
typealias BindingInflater<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
