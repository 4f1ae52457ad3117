package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBarBinding

/**
 * A feed row of a video post: [binding] holds its header (ItemMultiBinding) and its content
 * (ItemVideoBinding: thumbnail, play icon and the holder the shared player is put in).
 */
class VideoPostViewHolder(
    val adapter: RecentUpdatesAdapter,
    val binding: ProgressBarBinding
) : RecyclerView.ViewHolder(binding.root)
