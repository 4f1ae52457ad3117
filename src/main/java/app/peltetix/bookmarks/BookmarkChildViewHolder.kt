/*
 * Draws one bookmark in a playlist-creation list: its name and description, an icon chosen from
 * the bookmark type, and a checked or unchecked look taken from isChecked. The row keeps no
 * selection state of its own. It reads isChecked on each bind and reports taps through a
 * ClickDispatcher to the RangeChangeListener. As wired by BookmarkViewHolder, that listener is a
 * ChildCheckListener, which flips the flag and asks the adapter to rebind the row.
 */
package app.peltetix.bookmarks

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkChildData
import com.zentatra.medace.constants.BookMarksType
import app.listener.RangeChangeListener
import app.ui.adapters.BindingViewHolder
import app.bookmark.adapter.ClickDispatcher
import app.binding.CreatePlaylistChildBinding

class BookmarkChildViewHolder(binding: CreatePlaylistChildBinding) :
    BindingViewHolder(binding) {

    override fun bind(
        clickListener: Any,
        object1: Any,
        binding: ViewBinding,
        position : Int
    ) {
        // The adapter passes the listener, item and binding as Any; a wrong type throws
        // ClassCastException here.
        val itemClickListener = clickListener as RangeChangeListener
        val item = object1 as PlayListBookmarkChildData
        val mBinding = binding as CreatePlaylistChildBinding
        mBinding.tvTitle.text = item.name
        mBinding.tvDes.text = item.des
        // The type is uppercased and checked against the BookMarksType names in turn: VIDEOS, then
        // FLASHCARDS, then NOTES. Any other value gets the placeholder image.
        when(item.bookMarkType.uppercase() == BookMarksType.VIDEOS.name) {
            true ->
                mBinding.imageView.setImageResource(R.drawable.ic_play_video)
            else ->
                if( item.bookMarkType.uppercase() == BookMarksType.FLASHCARDS.name){
                    mBinding.imageView.setImageResource(R.drawable.ic_flashcards)
                } else{
                    if( item.bookMarkType.uppercase() == BookMarksType.NOTES.name){
                        mBinding.imageView.setImageResource(R.drawable.ic_note_bg)
                    } else {
                        mBinding.imageView.setImageResource(R.drawable.ic_image_placeholder)
                    }
                }
        }
        // Both branches set the stroke, the background tint and the check icon, so a recycled row
        // does not keep the previous item's checked look.
        when (item.isChecked) {
            true -> {
                mBinding.rootView.setStrokeColor(ColorStateList.valueOf(mBinding.rootView.context.getColor(R.color.blue_40)))
                mBinding.rootView.backgroundTintList = ContextCompat.getColorStateList(mBinding.rootView.context, R.color.blue10)
                mBinding.ivCheck.setImageResource(R.drawable.ic_check_blue)
            }
            else -> {
                mBinding.rootView.setStrokeColor(ColorStateList.valueOf(mBinding.rootView.context.getColor(R.color.gray4)))
                mBinding.rootView.backgroundTintList = ContextCompat.getColorStateList(mBinding.rootView.context, R.color.day_night_white8_black7)
                mBinding.ivCheck.setImageResource(R.drawable.ic_uncheck)
            }
        }
        // The dispatcher is rebuilt on every bind so it holds this row's item and position.
        // Kind 14 of the dispatcher hands it on tagged R.id.card_child_item (the view that fired).
        mBinding.rootView.setOnClickListener(ClickDispatcher(itemClickListener, item, position, 14))
    }

    override fun createViewHolder(
        parent: ViewGroup,
    ): BindingViewHolder {
        // attachToParent is false because the RecyclerView adds the row to its parent itself.
        val binding = CreatePlaylistChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookmarkChildViewHolder(binding)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
