/*
 * Shows a flash card in the same row layout as bookmarked items: the title, subtitle and image
 * come from the card, the icon is shown and the play overlay is hidden. The bookmark icon
 * dispatches to this holder with code 21 and the row to the adapter's listener with code 22;
 * createViewHolder passes clickListener on to each new holder.
 */
package app.bookmark.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.PelteTixBookmarkBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.alvatro.bindings.FlashCard
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import filters.ViewUtils

class BookmarkSummaryDelegate(bookmarkBinding:PelteTixBookmarkBinding,val clickListener: IndexedObjectListener): BindingViewHolder(bookmarkBinding) {
    companion object{
        const val viewType = 0
    }

    override fun bind(defData: Any, item: Any, binding: ViewBinding, position: Int) {
        defData as IndexedObjectListener
        item as FlashCard
        binding as PelteTixBookmarkBinding
        with(binding){
            tvTitle.text = item.title
            tvSubTitle.text = item.subtitle
            ivBookmark.setOnClickListener(ClickDispatcher(this@BookmarkSummaryDelegate,item, position, 21))
            rootView.setOnClickListener(ClickDispatcher(defData,item,position, 22))
            // Every card loads its imageUrl, with ic_image_placeholder for both drawable
            // arguments.
            ViewUtils.loadImage(ivIcon,imageUrl = item.imageUrl, R.drawable.ic_image_placeholder,R.drawable.ic_image_placeholder)
            ViewUtils.show(ivIcon)
            ViewUtils.hide(ivPlay)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder = BookmarkSummaryDelegate(
        PelteTixBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent), clickListener
    )
}
