/*
 * Binds a MedAceUnit into a TopicStudyItemBinding as a study row. It hides the progress indicator,
 * shows the status icon only for completed units, builds a localized subtitle from the type and
 * minutes, loads the image with Coil and sets a UnitClickListener in mode 1 on the card.
 */
package app.adapter.topic

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TopicStudyItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.topicDetails.MedAceUnit
import filters.gone
import filters.visible

class CompactUnitDelegate(binding: TopicStudyItemBinding) :
    BindingViewHolder(binding) {
    override fun bind(
        listener: Any,
        item: Any,
        viewBinding: ViewBinding,
        position: Int
    ) {
        val listener = listener as IndexedObjectListener
        val item = item as MedAceUnit
        val viewBinding = viewBinding as TopicStudyItemBinding
        viewBinding.progressIndicator.gone()
        // A null block status and a null completionStatus both count as not complete, which hides
        // statusIcon.
        val complete: Boolean = if (item.topicsBlockStatus != null) {
            item.topicsBlockStatus?.completionStatus?: false
        } else false
        if (complete) {
            viewBinding.statusIcon.visible()
        } else {
            viewBinding.statusIcon.gone()
        }
        // A null dur gives 0. For dur 12 the value 12 both picks the plural form and fills its
        // number, so the subtitle reads the type plus the "12 minutes" phrase.
        val duration: Int = item.dur?.toInt() ?: 0
        viewBinding.titleText.text = item.name
        viewBinding.subtitleText.text = viewBinding.subtitleText.context.resources.getString(
            R.string.study_item_meta,
            item.type,
            viewBinding.subtitleText.context.resources.getQuantityString(
                R.plurals.minutes,
                duration,
                duration
            )
        )
        viewBinding.studyImage.load(item.img)
        // UnitDelegate uses mode 0 and UnitClickListener reports both modes alike, so clicks on
        // these rows reach the listener the same way.
        viewBinding.cardView.setOnClickListener(
            UnitClickListener(
                listener,
                item,
                position,
                1
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): CompactUnitDelegate =
        CompactUnitDelegate(
            TopicStudyItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
