/*
 * Binds one Chapter row in a selection list: the title, a formatted topic count, and a check or
 * radio icon chosen by isSelected. Tapping the card builds a ChapterClickListener from the chapter
 * and this holder's position, and it reports to the IndexedObjectListener passed to bind.
 * createViewHolder inflates a new row under the parent and wraps it in another ChapterBinder, so
 * this instance also acts as the factory for its rows.
 */
package app.studyplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.StudyPlanChapterSelectionBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Chapter
import filters.formatCount

class ChapterBinder(binding: StudyPlanChapterSelectionBinding) : BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, binding: androidx.viewbinding.ViewBinding, holderPos: Int) {
        val clickListener = listener as IndexedObjectListener
        val chapter = data as Chapter
        binding as StudyPlanChapterSelectionBinding
        binding.tvTitle.text = chapter.title
        // When tCount is null, the safe call passes null to the topics_count format instead of a
        // formatted count.
        binding.tvTopicCount.text =
            binding.tvTopicCount.context.getString(
                R.string.topics_count,
                chapter.tCount?.formatCount()
            )
        // Both branches set an icon, so a recycled row never keeps the previous chapter's check
        // state.
        if (chapter.isSelected) {
            binding.ivCheck.setImageResource(R.drawable.ic_check_blue)
        } else {
            binding.ivCheck.setImageResource(R.drawable.radio_normal)
        }
        binding.cardView.setOnClickListener(
            ChapterClickListener(
                clickListener,
                chapter,
                holderPos,
                ChapterClickListener.TYPE_CHAPTER_SELECT
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return ChapterBinder(
            StudyPlanChapterSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
