/*
 * Binds one downloaded video into the bookmark row layout and switches that layout to an offline
 * form: the overflow and play icons are shown and the bookmark icon is hidden. bind casts its
 * untyped arguments, then fills the title, a "subject | topic" subtitle and the poster. It then
 * attaches two ClickDispatcher listeners. createViewHolder passes this holder's overflow listener
 * on to each new holder.
 */
package app.ui.bookmarks

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bookmark.adapter.ClickDispatcher
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.data.room.entities.OfflineVideo
import filters.hideView
import filters.loadImage
import filters.showView

/**
 * Recyclerview Item ViewHolder to show an [OfflineVideo] with an overflow menu.
 * */
class OfflineVideoViewHolder(
    binding: app.binding.PelteTixBookmarkBinding,
    val overflowMenuClick: IndexedObjectListener
) : BindingViewHolder(binding) {
    companion object {
        const val viewType = 0
    }

    @SuppressLint("SetTextI18n")
    override fun bind(
        clickListener: Any,
        item: Any?,
        viewBinding: androidx.viewbinding.ViewBinding,
        position: Int
    ) {
        // This throws ClassCastException if the adapter passes a different listener, item or
        // binding type. A null item also fails the OfflineVideo cast.
        clickListener as IndexedObjectListener
        val offlineVideo = item as OfflineVideo
        viewBinding as app.binding.PelteTixBookmarkBinding
        viewBinding.apply {
            tvTitle.text = offlineVideo.title
            tvSubTitle.text = "${offlineVideo.subject} | ${offlineVideo.topic}"
            // All three visibilities are set on every bind, so a recycled row always ends up in
            // this configuration.
            ivOverflow.showView()
            ivPlay.showView()
            ivBookMark.hideView()
            ivIcon.loadImage(
                offlineVideo.posterImage,
                R.drawable.ic_image_placeholder,
                R.drawable.ic_image_placeholder
            )
            // Tapping the card goes to the adapter's listener with code 9. The overflow icon below
            // goes to this holder itself with code 10.
            cardParent.setOnClickListener(
                ClickDispatcher(
                    clickListener,
                    offlineVideo,
                    position,
                    9
                )
            )
            ivOverflow.setOnClickListener(
                ClickDispatcher(
                    this@OfflineVideoViewHolder,
                    offlineVideo,
                    position,
                    10
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        OfflineVideoViewHolder(
            app.binding.PelteTixBookmarkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ),
            overflowMenuClick
        )
}
