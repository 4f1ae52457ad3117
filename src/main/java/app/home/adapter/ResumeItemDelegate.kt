package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.HomeResumeItem
import databinding.ItemResumeBinding
import filters.ViewUtils

/**
 * One "resume learning" card of the BS home: the item's image, course, topic and title; a tap on
 * the card reports the item with its position.
 */
class ResumeItemDelegate(viewBinding: ItemResumeBinding) : BindingViewHolder(viewBinding) {
    override fun bind(lifecycleOwner: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val listener = lifecycleOwner as IndexedObjectListener
        val data = item as HomeResumeItem
        val binding = viewBinding as ItemResumeBinding
        ViewUtils.loadImage(binding.ivResume, data.imgUrl, R.drawable.ic_image_placeholder, R.drawable.ic_image_placeholder)
        binding.tvCourse.text = data.course
        binding.tvTopic.text = data.topic
        binding.tvTitle.text = data.title
        binding.root.setOnClickListener { listener.onItemClick(position, data) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        ResumeItemDelegate(ItemResumeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
