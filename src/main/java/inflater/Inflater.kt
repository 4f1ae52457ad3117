package inflater

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The inflate function of a view binding: (inflater, parent, attachToParent) -> binding.
 */
typealias Inflater<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
