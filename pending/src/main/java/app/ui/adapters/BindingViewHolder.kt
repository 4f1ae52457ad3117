package app.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import layoutbinding.LayoutBinding

/**
 * Each subclass binds a row and also creates fresh holders for the adapter.
 */
abstract class BindingViewHolder(val binding: LayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(lifecycleOwner: Any, item: Any, viewBinding: LayoutBinding, position: Int)
    abstract fun createViewHolder(parent: ViewGroup): BindingViewHolder
}
