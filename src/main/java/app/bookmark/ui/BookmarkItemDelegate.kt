/*
 * Shows one bookmarked item in a row whose look depends on filedType: question-bank, previous-year
 * and test entries, notes, or videos. Both click listeners are set first, for every type. Each
 * branch then sets the icon, the play overlay, the bookmark colour and the two text lines.
 * createViewHolder hands this holder's clickListener on to each holder it creates.
 */
package app.bookmark.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.PelteTixBookmarkBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.bookmark.tp.TpBookmarkItem
import filters.ViewUtils

class BookmarkItemDelegate(bookmarkBinding:PelteTixBookmarkBinding, val clickListener: IndexedObjectListener):BindingViewHolder(bookmarkBinding) {
    companion object{
        const val viewType = 0
    }
    override fun bind(defData: Any, item: Any, binding: ViewBinding, position: Int) {
        defData as IndexedObjectListener
        item as TpBookmarkItem
        binding as PelteTixBookmarkBinding
        with(binding){
            // The bookmark icon dispatches to this holder with code 17 and the row to the
            // adapter's listener with code 18, so the two taps reach different handlers.
            ivBookmark.setOnClickListener(ClickDispatcher(this@BookmarkItemDelegate,item, position, 17))
            rootView.setOnClickListener(ClickDispatcher(defData,item,position, 18))
            // These are exact, case-sensitive matches; a filedType outside all five skips every
            // branch below, so only the listeners are set.
            val isQBOrPYQ = item.filedType == "PYQ" || item.filedType == "PQB" || item.filedType=="TEST"
            val isNote = item.filedType=="NOTE"
            val isVideo = item.filedType=="VIDEO"
            if(isQBOrPYQ) {
                ViewUtils.hide(ivIcon)
                ViewUtils.hide(ivPlay)
                // Any category other than "Easy" or "Moderate" gets the orange bookmark.
                ivBookmark.setImageResource(when (item.category) {
                    "Easy" -> R.drawable.ic_bookmark_filled_green
                    "Moderate" -> R.drawable.ic_bookmark_filled_yellow
                    else -> R.drawable.ic_bookmark_filled_orange
                })
                // An empty topic shows the chapter alone
                val isSubChapter = item.topic.isNullOrEmpty()
                // A null topic counts as empty, so only a non-empty topic goes through the study_item_meta format.
                tvSubTitle.text = if (!isSubChapter)tvSubTitle.context.getString(R.string.study_item_meta,item.chapter,item.topic) else item.chapter
                tvTitle.text = item.title

            }else if(isNote){
                ViewUtils.loadImage(ivIcon,"",R.drawable.ic_note_bg,R.drawable.ic_note_bg)
                ViewUtils.show(ivIcon)
                ViewUtils.hide(ivPlay)
                ivBookmark.setImageResource(R.drawable.ic_bookmark_filled_blue)
                tvSubTitle.text = item.chapter
                // Notes use the topic as the title and the chapter as the subtitle, unlike the
                // other types, which title the row with item.title.
                tvTitle.text = item.topic
            }else if(isVideo){
                // A null poster or URL becomes an empty string before loading.
                ViewUtils.loadImage(ivIcon,item.posterImg?.url?:"",R.drawable.ic_image_placeholder,R.drawable.ic_image_placeholder)
                ViewUtils.show(ivPlay)
                ViewUtils.show(ivIcon)
                ivBookmark.setImageResource(R.drawable.ic_bookmark_filled_blue)

                val isSubChapter = item.topic.isNullOrEmpty()
                tvSubTitle.text = if (!isSubChapter)tvSubTitle.context.getString(R.string.study_item_meta,item.chapter,item.topic) else item.chapter
                tvTitle.text = item.title
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder = BookmarkItemDelegate(
        PelteTixBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent), clickListener
    )
}
