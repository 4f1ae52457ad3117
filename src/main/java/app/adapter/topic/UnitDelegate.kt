/*
 * Binds a MedAceUnit into a TopicStudyItemBinding with the same steps as CompactUnitDelegate, but
 * it uses UnitClickListener mode 0 and declares no VIEW_TYPE constant.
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

class UnitDelegate(binding: TopicStudyItemBinding) : BindingViewHolder(binding) {
    override fun bind(listener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = listener as IndexedObjectListener
        val item = item as MedAceUnit
        val viewBinding = viewBinding as TopicStudyItemBinding
        viewBinding.progressIndicator.gone()
        // A null topicsBlockStatus and a null completionStatus both give false, which hides
        // statusIcon.
        val complete = item.topicsBlockStatus?.completionStatus ?: false
        if (complete) viewBinding.statusIcon.visible() else viewBinding.statusIcon.gone()
        val duration= item.dur?.toInt() ?:0
        viewBinding.titleText.text = item.name
        // study_item_meta is formatted with the unit's type and the minutes plural. For dur 1 the
        // plural is picked with quantity 1 and formatted with 1, so the singular form of the
        // language can apply.
        viewBinding.subtitleText.text = viewBinding.subtitleText.context.resources.getString(R.string.study_item_meta, item.type, viewBinding.subtitleText.context.resources.getQuantityString(R.plurals.minutes, duration, duration))
        viewBinding.studyImage.load(item.img)
        viewBinding.cardView.setOnClickListener(
            UnitClickListener(
                listener, item, position, 0
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): UnitDelegate = UnitDelegate(TopicStudyItemBinding.inflate(LayoutInflater.from(parent.context), parent))
}
