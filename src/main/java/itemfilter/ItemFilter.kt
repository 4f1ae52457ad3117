package itemfilter

import android.widget.Filter
import app.ui.adapters.ItemListAdapter

/**
 * Filters the full item list of a list adapter (adapter.items) by text: an item stays when its
 * text contains the query, ignoring case. An empty query shows every item.
 */
class ItemFilter(private val adapter: ItemListAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString()?.trim().orEmpty()
        val all = adapter.items ?: adapter.emptyValue
        val matched = if (query.isEmpty()) all else all.filter { it?.toString()?.contains(query, ignoreCase = true) == true }
        return FilterResults().apply {
            values = matched
            count = matched.size
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.filterText = constraint?.toString().orEmpty()
        @Suppress("UNCHECKED_CAST")
        val list = (results?.values as? List<Any?>).orEmpty().filterNotNull()
        adapter.submitList(list)
    }
}
