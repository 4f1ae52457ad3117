package holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel
import databinding.VideoQualityBinding

/**
 * One quality of the video download sheet: its name, its download size and whether it is the one
 * chosen. A tap goes to the list's (position, item, view) callback.
 */
class VideoQualityHolder(binding: VideoQualityBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val quality = item as VideoQualityModel
        val binding = viewBinding as VideoQualityBinding
        binding.tvQuality.text = quality.title
        binding.tvSize.text = quality.filesize
        binding.ivSelected.setImageResource(if (quality.isSelected) R.drawable.ic_downloaded else R.drawable.ic_uncheck)
        // The sheet's DispatchingLambda is a one- and a three-argument function at once; a cast to
        // the function type sees only its first arity, so it is taken by its own type.
        val callback = clickListener as? app.compose2.DispatchingLambda
        binding.root.setOnClickListener { view -> callback?.invoke(position, quality, view) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        VideoQualityHolder(VideoQualityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}

/** Makes [item] (at [position]) the only chosen quality of the list and redraws the rows. */
fun ItemListAdapter.onSelectionStateChanged(position: Int, item: VideoQualityModel) {
    currentList.forEach { (it as? VideoQualityModel)?.isSelected = false }
    item.isSelected = true
    notifyItemRangeChanged(0, itemCount)
}
