/*
 * Binds a chapter filter row and highlights the one whose id matches the selectedChapter fixed at
 * construction. The matching row gets Heading1 text plus a gray background and tint; other rows
 * get Body text, a transparent background and no tint. Tapping any row reports it through a
 * ChapterClickListener of TYPE_SELECTED. createViewHolder passes the same selectedChapter on, so
 * every row it builds compares against that one chapter.
 */
package app.studyplan.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ItemRecentUpdatesFilterBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Chapter

class SelectableChapterBinder(
    binding: ItemRecentUpdatesFilterBinding,
    private val selectedChapter: Chapter
) : BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, binding: androidx.viewbinding.ViewBinding, holderPos: Int) {
        val clickListener = indexedListener(listener)
        val chapter = data as Chapter
        binding as ItemRecentUpdatesFilterBinding
        binding.filterTitle.text = chapter.title
        // Ids are compared, not instances, so a different Chapter object with the same id counts
        // as selected.
        if (chapter.id == selectedChapter.id) {
            binding.filterTitle.setTextAppearance(R.style.Heading1)
            binding.filterSelLayout.setBackgroundColor(
                ContextCompat.getColor(
                    binding.filterSelLayout.context,
                    R.color.day_night_gray4_gray15
                )
            )
            binding.filterSelLayout.backgroundTintList =
                ContextCompat.getColorStateList(
                    binding.filterSelLayout.context,
                    R.color.day_night_gray4_gray15
                )
        } else {
            binding.filterTitle.setTextAppearance(R.style.Body)
            binding.filterSelLayout.setBackgroundColor(Color.TRANSPARENT)
            // Clearing the tint keeps a recycled row that was once selected from still showing the
            // gray tint.
            binding.filterSelLayout.backgroundTintList = null
        }
        binding.root.setOnClickListener(
            ChapterClickListener(
                clickListener,
                chapter,
                holderPos,
                ChapterClickListener.TYPE_SELECTED
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return SelectableChapterBinder(
            ItemRecentUpdatesFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), selectedChapter
        )
    }
}
