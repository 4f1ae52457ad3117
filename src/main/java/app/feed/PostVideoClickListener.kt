/*
 * Handles taps on a video post item, either starting inline playback in the item's container or
 * toggling the favorite and bookmark icons and forwarding the action to the adapter listener. A
 * single videoPlayer owned by the adapter is shared across items, and adapter.playingPosition
 * records which position holds it. Starting a video therefore tears the player down and detaches
 * it from its previous parent before attaching it here. The secondary constructor builds the play
 * variant with actionType 0.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import app.binding.ItemVideoBinding
import app.binding.ProgressBarBinding
import app.belrito.fragments.PostAction
import com.zentatra.medace.R
import com.zentatra.medace.api.belrito.Asset
import com.zentatra.medace.api.belrito.Post
import filters.hide

class PostVideoClickListener(
        private val post: Post,
        private val holder: ProgressBarBinding,
        private val adapter: RecentUpdatesAdapter,
        private val position: Int,
        private val actionType: Int
) : View.OnClickListener {

    constructor(holder: ProgressBarBinding, adapter: RecentUpdatesAdapter, post: Post, position: Int) :
            this(post, holder, adapter, position, 0)


    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // The thumbnail and play button are hidden so the player appears in their place.
                val binding = holder.binding as ItemVideoBinding
                binding.ivVideoThumb.hide()
                binding.ivPlay.hide()

                val videoPlayer = adapter.videoPlayer
                // A null parent means the player is not attached anywhere, so it only needs
                // adding.
                if (videoPlayer.parent == null) {
                    binding.videoContainer.addView(videoPlayer)
                } else {
                    // A value of -1 means no earlier item is recorded; otherwise the adapter is
                    // asked to rebind the previously playing item.
                    val parent = adapter.playingPosition
                    if (parent != -1) {
                        adapter.notifyItemChanged(parent)
                    }
                    // Playback is paused, stopped and cleared, and the render view and its surface
                    // are released before the player is moved; each call is null-safe, so absent
                    // parts are skipped.
                    videoPlayer.videoView?.playback?.player?.pause()
                    videoPlayer.videoView?.playback?.player?.stop()
                    videoPlayer.videoView?.stopPlayback()
                    videoPlayer.videoView?.clear()
                    videoPlayer.videoView?.videoDisplay?.renderView?.release()
                    videoPlayer.videoView?.videoDisplay?.renderView?.surface?.release()
                    videoPlayer.videoView?.videoDisplay?.renderView?.invalidate()
                    (videoPlayer.parent as ViewGroup).removeView(videoPlayer)
                    binding.videoContainer.addView(videoPlayer)
                }

                // Plays the first asset, and a null videoId is passed as an empty path.
                val asset = post.assets[0] as Asset
                videoPlayer.playVideo(
                        path = asset.videoId ?: "",
                        startPosition = null,
                        isForced = true
                )
                // Recorded after playback starts so that the next play tap can rebind this item.
                adapter.playingPosition = position
            }

            1 -> {
                // As with the image posts, a feeling of 1 shows the outline icon and any other
                // value shows the filled one before the listener is told.
                if (post.feeling == 1) {
                    (holder.binding as ItemVideoBinding).ivFavorite.setImageResource(R.drawable.ic_favorite)
                } else {
                    (holder.binding as ItemVideoBinding).ivFavorite.setImageResource(R.drawable.ic_favorite_filled)
                }
                adapter.listener(position, post, PostAction.FEELING)
            }

            else -> {
                // A non-null bmkId switches to the border icon, and otherwise the filled icon is
                // shown.
                if (post.bmkId != null) {
                    (holder.binding as ItemVideoBinding).ivBookmark.setImageResource(R.drawable.ic_bookmark_border)
                } else {
                    (holder.binding as ItemVideoBinding).ivBookmark.setImageResource(R.drawable.ic_bookmark_filled)
                }
                adapter.listener(position, post, PostAction.BOOKMARK)
            }
        }
    }
}
