package app.dissection2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemDissectionBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.model.Dissection
import filters.hide
import filters.loadImage
import filters.show

/**
 * Binds one dissection video of a module or of the similar-videos list: thumbnail, title, region,
 * play icon, and the lock icon when the video is locked.
 */
class DissectionHolder(viewBinding: ItemDissectionBinding) : BindingViewHolder(viewBinding) {
    override fun bind(clickListener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = clickListener as IndexedObjectListener
        val data = item as Dissection
        val binding = viewBinding as ItemDissectionBinding
        binding.tvItemTitle.text = data.title
        binding.tvItemSubTitle.text = data.region.orEmpty()
        binding.ivDissection.loadImage(data.thumbnailImg ?: data.posterImg)
        binding.ivPlay.show()
        if (data.isLock == true) binding.ivLock.show() else binding.ivLock.hide()
        binding.root.setOnClickListener { listener.onItemClick(position, data) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        DissectionHolder(ItemDissectionBinding.inflate(LayoutInflater.from(parent.context), parent))
}
