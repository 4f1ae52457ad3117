/*
 * Binds a subject name as a header row with two tap targets. The whole layout reports to the
 * adapter's listener through ItemClickListener with code 2. The overflow icon reports to the
 * holder itself through ClickDispatcher with code 13. createViewHolder passes the overflow
 * listener on to each new holder.
 */
package app.ui.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bookmark.adapter.ClickDispatcher
import app.binding.PlayListItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import welrirel.ItemClickListener

class SubjectHeaderViewHolder(
    binding: PlayListItemBinding,
    val overflowMenuClick: IndexedObjectListener,
) : BindingViewHolder(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(
        clickListener: Any,
        item: Any?,
        viewBinding: androidx.viewbinding.ViewBinding,
        position: Int,
    ) {
        clickListener as IndexedObjectListener
        // The item must be a String; any other type, or null, throws ClassCastException.
        val subject = item as String
        viewBinding as PlayListItemBinding
        viewBinding.apply {
            tvItemTitle.text = subject
            tvItemSubTitle.text = "03 Notes | 01 Flashcard | 02 Videos"
            layout.setOnClickListener(
                ItemClickListener(
                    clickListener,
                    subject,
                    position,
                    2
                )
            )
            ivOverflow.setOnClickListener(
                ClickDispatcher(
                    this@SubjectHeaderViewHolder,
                    subject,
                    position,
                    13
                )
            )
        }
    }

    /**
     * Each new holder gets a new binding but shares this instance's overflowMenuClick.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        SubjectHeaderViewHolder(
            PlayListItemBinding.inflate(LayoutInflater.from(parent.context), parent),
            overflowMenuClick
        )
}
