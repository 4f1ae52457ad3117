package app.dissection2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemDissectionVideoBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.model.Dissection
import filters.hide
import filters.loadImage
import filters.show

/**
 * Binds one dissection video card of the BS home: poster, title, description, and the lock icon
 * when the video is locked.
 */
class DissectionPosterHolder(viewBinding: ItemDissectionVideoBinding) : BindingViewHolder(viewBinding) {
    override fun bind(clickListener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = clickListener as IndexedObjectListener
        val data = item as Dissection
        val binding = viewBinding as ItemDissectionVideoBinding
        binding.titleView.text = data.title
        binding.descriptionView.text = data.description
        binding.posterView.loadImage(data.posterImg ?: data.thumbnailImg)
        if (data.isLock == true) binding.lockIcon.show() else binding.lockIcon.hide()
        binding.root.setOnClickListener { listener.onItemClick(position, data) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        DissectionPosterHolder(ItemDissectionVideoBinding.inflate(LayoutInflater.from(parent.context), parent))
}
