/*
 * A ListAdapter driven by one prototype BindingViewHolder. onCreateViewHolder asks the prototype
 * to build each new holder, and onBindViewHolder passes the lifecycle owner, item, binding and
 * position to that holder's bind. Diffing uses ItemDiffCallback with the ComparatorKeys checks.
 * getFilter returns a new ItemFilter wrapping this adapter, and items, filterText and emptyValue
 * are public state on the adapter.
 */
package app.ui.adapters

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import diffchecks.ComparatorKeys
import itemfilter.ItemFilter

class ItemListAdapter(
    val lifecycleOwner: Any,
    val holder: BindingViewHolder
) : ListAdapter<Any, BindingViewHolder>(ItemDiffCallback<Any>(ComparatorKeys.ITEMS_SAME, ComparatorKeys.CONTENTS_SAME)),
    Filterable {

    var items: List<Any?>? = null
    var filterText = ""
    val emptyValue = emptyList<Any?>()

    override fun getFilter(): Filter = ItemFilter(this)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The !! holds for lists passed through the Collection overloads, which strip null
        // elements before submitting.
        getItem(position)!!.run {
            holder.bind(lifecycleOwner, this, holder.binding, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Every view type gets the same kind of holder, because viewType is ignored.
        return holder.createViewHolder(parent)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Declared here with Kotlin's read-only List, so callers may pass a list of any element type
     * (ListAdapter's Java parameter is an invariant List<Any>).
     */
    override fun submitList(list: List<Any>?) {
        super.submitList(list)
    }

    override fun submitList(list: List<Any>?, commitCallback: Runnable?) {
        super.submitList(list, commitCallback)
    }

    /**
     * Lists whose elements may be null; null elements are left out, since onBindViewHolder needs
     * non-null items.
     */
    fun submitList(list: Collection<*>?) = submitList(list?.filterNotNull())

    /**
     * This overload keeps the commit callback, which runs once the filtered list has been applied.
     */
    fun submitList(list: Collection<*>?, commitCallback: Runnable?) =
        submitList(list?.filterNotNull(), commitCallback)


}
