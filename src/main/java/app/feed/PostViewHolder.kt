package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBarBinding

/**
 * A feed row of an image post: [binding] holds its header (ItemMultiBinding) and its content (the
 * pager, dots, like and bookmark views).
 */
class PostViewHolder(
    val adapter: RecentUpdatesAdapter,
    val binding: ProgressBarBinding
) : RecyclerView.ViewHolder(binding.root)
