/*
 * Binds a CTSubjectModel row in a subject picker: the name, a chapter or topic count, an "all"
 * link, tap handlers and a radio check. Three constructor flags control the row. showTopics picks
 * topic or chapter wording, selectAllMode forces the radio on, and createViewHolder copies the
 * flags and allTopicClickListener into each new holder so every row behaves alike.
 */
package app.testlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemCtSubjectTopicsBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.report.ui.SelectionClickListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.ct.CTSubjectModel
import filters.ViewUtils

class SubjectAdapterDelegate(
    binding: ItemCtSubjectTopicsBinding,
    private val selectAllMode: Boolean,
    val allTopicClickListener: IndexedObjectListener,
    private val showTopics: Boolean,
) : BindingViewHolder(binding) {

    /** In select-all mode every subject is chosen, so a row tap does nothing. */
    val isLocked: Boolean
        get() = selectAllMode

    override fun bind(listener: Any?, data: Any?, viewBinding: ViewBinding, position: Int) {
        val clickListener = listener as IndexedObjectListener
        val item = data as CTSubjectModel
        val binding = viewBinding as ItemCtSubjectTopicsBinding
        binding.tvSubjectName.text = item.subjectName

        // The same numberOfChapters value fills either the number_topics or the number_chapters
        // string, depending on showTopics. The link label switches between all_topics and
        // all_chapters to match.
        if (showTopics) {
            binding.tvNumberOfChapters.text = binding.tvNumberOfChapters.context.getString(
                R.string.number_topics,
                ViewUtils.formatCount(item.numberOfChapters)
            )
            ViewUtils.setTextOrGone(binding.tvAllTopics, binding.tvAllTopics.context.getString(R.string.all_topics))
        } else {
            binding.tvNumberOfChapters.text = binding.tvNumberOfChapters.context.getString(
                R.string.number_chapters,
                ViewUtils.formatCount(item.numberOfChapters)
            )
            ViewUtils.setTextOrGone(binding.tvAllTopics, binding.tvAllTopics.context.getString(R.string.all_chapters))
        }


        // The content tap receives this holder as well as the adapter's listener, item and
        // position.
        binding.content.setOnClickListener(
            SelectionClickListener(
                this, clickListener, item, position
            )
        )

        // The "all" link sends its tap, with code 16, to this holder rather than to the adapter's
        // listener.
        binding.tvAllTopics.setOnClickListener(
            ClickHandler(this, item, position, 16)
        )

        // In select-all mode the radio is checked even when item.isSelected is false. Otherwise it
        // mirrors the item, so a recycled row never keeps the previous check state.
        binding.rbSubject.isChecked = if (selectAllMode) true else item.isSelected
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCtSubjectTopicsBinding.inflate(inflater, parent)
        // All four constructor values are passed on, so new holders share this one's mode and
        // listener.
        return SubjectAdapterDelegate(binding, selectAllMode, allTopicClickListener, showTopics)
    }

    companion object {
        const val viewType = 0
    }
}
