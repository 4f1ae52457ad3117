package app.dissection2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemDissectionBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.Dissection
import enums.DissectionType
import filters.hide
import filters.loadImage
import filters.show

/**
 * Binds one entry of the dissection list. A region entry shows how many videos it holds; a video
 * shows its region and a play icon. Locked entries show the lock icon.
 */
class DissectionVariantHolder(viewBinding: ItemDissectionBinding) : BindingViewHolder(viewBinding) {
    override fun bind(clickListener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = clickListener as IndexedObjectListener
        val data = item as Dissection
        val binding = viewBinding as ItemDissectionBinding
        binding.tvItemTitle.text = data.title
        if (data.dissectionType == DissectionType.REGION || data.dissectionType == DissectionType.MODULES) {
            binding.tvItemSubTitle.text = binding.root.context.resources.getQuantityString(
                R.plurals.learn_video_count, data.regionVideoCount, data.regionVideoCount,
            )
            binding.ivPlay.hide()
        } else {
            binding.tvItemSubTitle.text = data.region.orEmpty()
            binding.ivPlay.show()
        }
        binding.ivDissection.loadImage(data.thumbnailImg ?: data.posterImg)
        // A null isLock counts as unlocked.
        if (data.isLock == true) binding.ivLock.show() else binding.ivLock.hide()
        binding.root.setOnClickListener { listener.onItemClick(position, data) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        DissectionVariantHolder(ItemDissectionBinding.inflate(LayoutInflater.from(parent.context), parent))
}
