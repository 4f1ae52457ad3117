/*
 * Binds a Video into an ItemTopicContentBinding row. It records the position on the model and
 * fills the description and title. It shows the bookmark icon only when a bookmark id exists and
 * picks a learning-status icon from the numeric status. It then loads the poster with Coil, shows
 * the header only on the first row and attaches a ClickHandler.
 */
package app.adapter.topic

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemTopicContentBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import coil.load
import com.zentatra.medace.R
import com.zentatra.medace.api.tptopicdetails.Video
import filters.ellipsize
import filters.gone
import filters.visible

class VideoDelegate(binding: ItemTopicContentBinding) :
    BindingViewHolder(binding) {
    public override fun bind(
        listener: Any,
        item: Any,
        viewBinding: ViewBinding,
        position: Int
    ) {
        val listener = listener as IndexedObjectListener
        val item = item as Video
        val viewBinding = viewBinding as ItemTopicContentBinding
        // The model itself is changed here, so its itemPosition follows whatever position it was
        // last bound at.
        item.itemPosition = position
        // A null desc clears tvDesc.
        if (item.desc != null) {
            viewBinding.tvDesc.ellipsize(item.desc, 2, true, null)
        } else {
            viewBinding.tvDesc.text = ""
        }
        viewBinding.tvTopicTitle.text = item.title
        if (item.bookmarkId.isNullOrEmpty()) {
            viewBinding.ivBookmark.gone()
        } else {
            viewBinding.ivBookmark.visible()
        }
        // Status 1 or 2 loads the pause icon and status 3 loads the green tick; any other status
        // passes -1 to load.
        val status: Int = item.status
        val iconResource: Int =
            if (status == 2 || status == 1) R.drawable.ic_pause_yellow else if (status == 3) R.drawable.green_circular_tick else -1
        viewBinding.ivTopicLearningStatus.load(iconResource)
        viewBinding.textviewVideoTime.text = item.videoDuration
        viewBinding.ivTopic.load(item.posterImg)
        // Only position 0 shows tvTopicHeader, so the header appears once, on the first row, and
        // is hidden on all other rows.
        if (position == 0) viewBinding.tvTopicHeader.visible() else viewBinding.tvTopicHeader.gone()
        viewBinding.clContentItem.setOnClickListener(
            ClickHandler(listener, item, position, 22)
        )
    }

    override fun createViewHolder(parent: ViewGroup): VideoDelegate =
        VideoDelegate(
            ItemTopicContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
