/*
 * Binds a CTChaptersModel row: the chapter name, a count line, a selection icon and a tap handler.
 * The showSampleCounts flag, fixed when the holder is built, decides whether the count line shows
 * sample text or the item's own topic count.
 */
package app.testlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.StudyPlanChapterSelectionBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.ct.CTChaptersModel
import filters.ViewUtils

class ChapterAdapterDelegate(
    binding: StudyPlanChapterSelectionBinding,
    private val showSampleCounts: Boolean,
) : BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, viewBinding: ViewBinding, position: Int) {
        val clickListener = listener as IndexedObjectListener
        val item = data as CTChaptersModel
        val binding = viewBinding as StudyPlanChapterSelectionBinding

        binding.tvTitle.text = item.chapterName

        // When showSampleCounts is true, every row shows the same fixed text, whatever the item
        // holds. Otherwise numberOdTopics is formatted by ViewUtils.formatCount and put into the
        // topics_count string.
        if (showSampleCounts) {
            binding.tvTopicCount.text = "01 LAQs | 07 BAQs | 05 SAQs"
        } else {
            val topicCountText = binding.tvTopicCount.context.getString(
                R.string.topics_count,
                ViewUtils.formatCount(item.numberOdTopics)
            )
            binding.tvTopicCount.text = topicCountText
        }

        // Both branches set an image, so a recycled row never keeps the icon from its previous
        // item.
        if (item.isSelected) {
            binding.ivCheck.setImageResource(R.drawable.ic_check_blue)
        } else {
            binding.ivCheck.setImageResource(R.drawable.radio_normal)
        }

        // The tap goes through ClickHandler with code 15, carrying the current item and position
        // to the adapter's listener.
        binding.cardView.setOnClickListener(ClickHandler(clickListener, item, position, 15))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StudyPlanChapterSelectionBinding.inflate(inflater, parent)
        // The flag is passed on so that holders created from this one keep the same count mode.
        return ChapterAdapterDelegate(binding, showSampleCounts)
    }

    companion object {
        const val viewType = 0
    }
}
