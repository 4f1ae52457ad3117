package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import app.ui.adapters.BindingViewHolder

/**
 * A list of items of type T whose rows are created and bound by [holder] (a BindingViewHolder that
 * also acts as the row factory); [listener] is handed to every row's bind.
 */
class MedaceListAdapter<T : Any, VB : ViewBinding>(
    private val listener: Any,
    private val holder: BindingViewHolder
) : ListAdapter<T, BindingViewHolder>(EqualsDiff<T>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        holder.createViewHolder(parent)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(listener, getItem(position), holder.binding, position)
    }

    private class EqualsDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
