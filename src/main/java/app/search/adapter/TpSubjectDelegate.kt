/*
 * Binds a subject chip: its title, a style and background that depend on whether the subject is
 * selected, and a click listener on the text itself. The selection state lives on the
 * TpSearchSubject item, so a changed flag only shows once the row is bound again.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemDissectionTypeBinding
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.search.TpSearchSubject

class TpSubjectDelegate(
    binding: ItemDissectionTypeBinding,
) : BindingViewHolder(binding) {

    override fun bind(
        clickListener: Any?,
        item: Any?,
        viewBinding: ViewBinding?,
        index: Int
    ) {
        val current = item as TpSearchSubject
        val binding = viewBinding as ItemDissectionTypeBinding
        with(binding) {
            // item is smart-cast to TpSearchSubject by the cast above, so this reads the same
            // title as current.
            textView.text = item.title
            // Both branches set the text appearance and the background together, so a recycled
            // chip never keeps the other state's look.
            if (current.isSelected) {
                textView.setTextAppearance(R.style.Heading1)
                textView.background = ContextCompat.getDrawable(
                    binding.textView.context,
                    R.drawable.selected_program_shape
                )
            } else {
                textView.setTextAppearance(R.style.Heading2)
                textView.background = ContextCompat.getDrawable(
                    binding.textView.context,
                    R.drawable.unselected_program_shape
                )
            }
            textView.setOnClickListener(ClickDispatcher(clickListener, current, index))
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = ItemDissectionTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TpSubjectDelegate(binding)
    }
}
