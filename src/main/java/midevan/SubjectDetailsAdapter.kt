/*
 * Binds a subject tile: it sets the title text and queues an image request for data.image into
 * ivImage through the loader from DialogHelper. This row attaches no click handling.
 */
package midevan

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.model.SubjectDetailsItem
import app.binding.ItemStudyBinding
import app.dialog.DialogHelper
import app.dialog.ImageLoaderEngine
import androidx.viewbinding.ViewBinding as LayoutBinding
import request.ImageRequestBuilder

class SubjectDetailsAdapter(binding: ItemStudyBinding) : BindingViewHolder(binding)  {
    override fun bind(clickListener: Any, data: Any, binding: LayoutBinding, position: Int) {
        // The listener must be Unit; any other value fails the cast.
        clickListener as Unit
        data as SubjectDetailsItem
        binding as ItemStudyBinding

        binding.apply {
            // Load the item's image into ivImage
            val image = data.image
            // The loader is cast to ImageLoaderEngine before enqueue, and each bind queues a new
            // request that targets the same ImageView.
            val imageLoader = DialogHelper.getInstance(ivImage.context)
            val requestBuilder = ImageRequestBuilder(ivImage.context)
            requestBuilder.data = image
            requestBuilder.target(ivImage)
            val request = requestBuilder.build()
            (imageLoader as ImageLoaderEngine).enqueue(request)
            tvTitle.text = data.title
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return SubjectDetailsAdapter(ItemStudyBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
