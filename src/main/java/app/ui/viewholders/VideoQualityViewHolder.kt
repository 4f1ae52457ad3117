package app.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemPlayerOptionsQualityBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel
import filters.ViewUtils

/**
 * One video quality of the player's quality popup: its title, a tick when it is the current
 * quality. A tap hands (position, quality) to the list's listener (the player's
 * qualitySelectListener).
 */
class VideoQualityViewHolder(binding: ItemPlayerOptionsQualityBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val quality = item as VideoQualityModel
        val binding = viewBinding as ItemPlayerOptionsQualityBinding
        binding.tvTitle.text = quality.title
        if (quality.isSelected) ViewUtils.visible(binding.ivSelected) else ViewUtils.hide(binding.ivSelected)
        val listener = clickListener as? IndexedObjectListener
        binding.root.setOnClickListener { listener?.onItemClick(position, quality) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        VideoQualityViewHolder(ItemPlayerOptionsQualityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
