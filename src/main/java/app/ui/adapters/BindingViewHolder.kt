package app.ui.adapters

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding as LayoutBinding

/**
 * Each subclass binds a row (bind, declared in BindingViewHolderBase) and also creates fresh
 * holders for the adapter.
 */
abstract class BindingViewHolder(val binding: LayoutBinding) : BindingViewHolderBase(binding.root) {
    abstract fun createViewHolder(parent: ViewGroup): BindingViewHolder
}
