/*
 * Shows one playlist with its bookmarks in a nested list. Each holder creates its child
 * ItemListAdapter once, wrapping the outer listener in a ChildCheckListener that toggles child
 * selection; later binds only submit the new child list. The nested lists of holders made by
 * createViewHolder share the pool given to the constructor, so child rows can be reused across
 * playlists.
 */
package app.peltetix.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkData
import app.listener.RangeChangeListener
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import app.binding.CreatePlaylistChildBinding
import app.binding.CreatePlaylistMainBinding

class BookmarkViewHolder(binding: CreatePlaylistMainBinding, private val pool : RecyclerView.RecycledViewPool) :
    BindingViewHolder(binding) {

    /**
     * Set on the first bind and read by ChildCheckListener to refresh a toggled child; reading it
     * before any bind throws.
     */
    lateinit var bookMarksAdapter : ItemListAdapter

    override fun bind(
        clickListener: Any,
        object1: Any,
        binding: ViewBinding,
        position : Int
    ) {
        val itemClickListener = clickListener as RangeChangeListener
        val item = object1 as PlayListBookmarkData
        val mBinding = binding as CreatePlaylistMainBinding
        mBinding.tvPlaylistName.text = item.name
        mBinding.tvCount.text = item.des
        val childData = item.playListBookmarkChildData
        // The adapter and its ChildCheckListener are made once per holder and kept when a recycled
        // holder is rebound to another playlist, so they refer to this holder rather than to a
        // particular playlist.
        if(!::bookMarksAdapter.isInitialized) {
            bookMarksAdapter = ItemListAdapter(
                ChildCheckListener(this,itemClickListener),
                BookmarkChildViewHolder(
                    CreatePlaylistChildBinding.inflate(
                        LayoutInflater.from(mBinding.rvCreatePlaylistBookmark.context),
                        null,
                        false
                    )
                )
            )
            mBinding.rvCreatePlaylistBookmark.adapter = bookMarksAdapter
        }
        bookMarksAdapter.submitList(childData)
        mBinding.root.setOnClickListener {
            // Clicks on the card are consumed without an action
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
    ): BindingViewHolder {
        val binding = CreatePlaylistMainBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = BookmarkViewHolder(binding,pool)
        (holder.binding as CreatePlaylistMainBinding).rvCreatePlaylistBookmark.setRecycledViewPool(pool)
        return holder
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
