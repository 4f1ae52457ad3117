/*
 * Binds one recent-search row by showing the stored query with a suffix chosen by its category. A
 * click on the row container passes the RecentSearch and its position to the click dispatcher.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemRecentSearchesBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.data.room.entities.RecentSearch

class RecentSearchDelegate(
    binding: ItemRecentSearchesBinding,
) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding?, index: Int) {
        val current = item as RecentSearch
        val binding = viewBinding as ItemRecentSearchesBinding
        // Categories are matched as exact strings, and an unknown or differently cased category
        // shows the bare query. For example, "heart" with "DCS" reads "heart doubt clearance".
        binding.tvRecentSearch.text = when(current.category){
            "LIVE_TUTOR" -> "${current.searchQuery} live tutoring"
            "DISECTION" -> "${current.searchQuery} Dissection video"
            "DCS" -> "${current.searchQuery} doubt clearance"
            "LEARN" -> "${current.searchQuery} learn"
            else -> current.searchQuery
        }
        binding.cl.setOnClickListener(ClickDispatcher(clickListener,current,index))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = ItemRecentSearchesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RecentSearchDelegate(binding)
    }
}
