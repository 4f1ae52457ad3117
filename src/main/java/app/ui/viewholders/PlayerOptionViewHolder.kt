package app.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.PlayerOptionsItemBinding
import app.listener.IndexedObjectListener
import app.player.PlaybackSpeedModel
import app.ui.adapters.BindingViewHolder
import filters.ViewUtils

/**
 * One playback speed of the player's speed popup: its title, a tick when it is the current speed.
 * A tap hands (position, speed) to the list's listener (the player's speedSelectListener).
 */
class PlayerOptionViewHolder(binding: PlayerOptionsItemBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        val speed = item as PlaybackSpeedModel
        val binding = viewBinding as PlayerOptionsItemBinding
        binding.tvTitle.text = speed.title
        if (speed.selected) ViewUtils.visible(binding.ivSelected) else ViewUtils.hide(binding.ivSelected)
        val listener = clickListener as? IndexedObjectListener
        binding.root.setOnClickListener { listener?.onItemClick(position, speed) }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        PlayerOptionViewHolder(PlayerOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
