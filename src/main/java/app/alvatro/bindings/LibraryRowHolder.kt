/*
 * Binds a LibraryRow to a library card and inflates new cards for the list adapter; the row's
 * isDownloads flag picks both the count text and the icon.
 */
package app.alvatro.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemSubjectBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R

/**
 * A library card (learn_item_library_card): title, and the bookmark or download count below; a
 * tap goes to the list's listener with the row.
 */
class LibraryRowHolder(binding: ItemSubjectBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding?, position: Int) {
        val row = item as LibraryRow
        val card = viewBinding as ItemSubjectBinding
        card.titleView.text = row.title
        val res = card.root.resources
        // Example: a downloads row with count 3 gets download_count formatted with 3 and the
        // download icon, while any other row uses bookmark_count and the note icon.
        card.subtitleView.text = if (row.isDownloads) {
            res.getString(R.string.download_count, row.count)
        } else {
            res.getString(R.string.bookmark_count, row.count)
        }
        card.iconView.setImageResource(if (row.isDownloads) R.drawable.ic_download_bg else R.drawable.ic_note_bg)
        // A null listener, or one that is not an IndexedObjectListener, makes the tap do nothing.
        card.root.setOnClickListener { (clickListener as? IndexedObjectListener)?.onItemClick(position, row) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        LibraryRowHolder(inflate(LayoutInflater.from(parent.context), parent))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemSubjectBinding =
            ItemSubjectBinding.bindCard(inflater.inflate(R.layout.learn_item_library_card, parent, false))
    }
}
