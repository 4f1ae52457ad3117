/*
 * Click handler shared by the player controls; action selects the behaviour. Action 0 opens the
 * playback speed popup, 1 opens the video quality popup, and any other value toggles play and
 * pause. Each popup, its adapter and its option list are built on the first click and kept on the
 * player, so later clicks reuse them and show earlier selections. After each show, a main-thread
 * Handler posts a PopupDismissRunnable that closes the popup on its own: after 5 seconds for speed
 * and 3 seconds for quality.
 */
package app.player

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPlayerOptionsQualityBinding
import app.binding.PlayerOptionsItemBinding
import app.ui.adapters.ItemListAdapter
import app.ui.viewholders.PlayerOptionViewHolder
import app.ui.viewholders.VideoQualityViewHolder
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer
import utils.PlayerUtils

class PlayerControlsClickListener(
    val player: MedAceVideoPlayer,
    val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            // Playback speed options
            0 -> {
                // The popup is built only once per player; while primaryPopup is set, this block
                // is skipped and only the show and the timed dismiss run.
                if (player.primaryPopup == null) {
                    val inflater = player.context
                        .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)
                            as android.view.LayoutInflater
                    // The null parent is passed because this view becomes PopupWindow content, not
                    // part of the activity's view hierarchy.
                    val popupView = inflater.inflate(R.layout.layout_player_options_pop_up, null)
                    // The !! operators throw if the popup layout lacks these IDs.
                    val rvOptions = popupView.findViewById<RecyclerView>(R.id.rv_player_options)!!
                    val tvPopUpTitle = popupView.findViewById<TextView>(R.id.tv_title)!!
                    tvPopUpTitle.text = player.context.getString(R.string.playback_speed)
                    if (player.speedChangeListener == null) {
                        // The adapter routes row taps to speedSelectListener, which the player
                        // holds.
                        player.speedChangeListener = ItemListAdapter(
                            player.speedSelectListener,
                            PlayerOptionViewHolder(
                                PlayerOptionsItemBinding.inflate(
                                    LayoutInflater.from(player.context), null
                                )
                            )
                        )
                        rvOptions.adapter = player.speedChangeListener
                    }
                    // The default list is created only when the player's list is empty, with 1.00x
                    // marked as selected. Because the list stays on the player, later openings
                    // show whichever entry the select listener last marked.
                    if (player.subTopics.isEmpty()) {
                        player.subTopics = listOf(
                            PlaybackSpeedModel(0.50, "0.50x", false),
                            PlaybackSpeedModel(0.75, "0.75x", false),
                            PlaybackSpeedModel(1.0, "1.00x", true),
                            PlaybackSpeedModel(1.10, "1.10x", false),
                            PlaybackSpeedModel(1.25, "1.25x", false),
                            PlaybackSpeedModel(1.50, "1.50x", false),
                            PlaybackSpeedModel(1.75, "1.75x", false),
                            PlaybackSpeedModel(2.0, "2.00x", false)
                        )
                    }
                    // submitList receives the same list instance that the player holds.
                    player.speedChangeListener?.submitList(player.subTopics)
                    // WRAP_CONTENT in both directions sizes the popup to fit its list.
                    player.primaryPopup = PopupWindow(
                        popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    player.primaryPopup?.setBackgroundDrawable(
                        AppCompatResources.getDrawable(player.context, R.drawable.pop_up_window_background)
                    )
                    // With a background drawable set, these two settings let a touch outside close
                    // the popup and let the popup receive key events such as Back.
                    player.primaryPopup?.isOutsideTouchable = true
                    player.primaryPopup?.isFocusable = true
                }
                // The popup is anchored below the playback speed button.
                player.primaryPopup?.showAsDropDown(player.playbackSpeedButton)
                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                // Action 1 makes PopupDismissRunnable close primaryPopup.
                val dismissRunnable = PopupDismissRunnable(player, 1)
                // Each click posts its own dismiss after 5000 ms. Earlier posts are not removed,
                // so each one still fires on its own schedule.
                handler.postDelayed(dismissRunnable, 5000)
            }
            // Video quality options
            1 -> {
                // The quality popup is built the same lazy way and kept in secondaryPopup.
                if (player.secondaryPopup == null) {
                    val inflater = player.context
                        .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)
                            as android.view.LayoutInflater
                    val popupView = inflater.inflate(R.layout.layout_player_options_pop_up, null)
                    val rvOptions = popupView.findViewById<RecyclerView>(R.id.rv_player_options)!!
                    val tvPopUpTitle = popupView.findViewById<TextView>(R.id.tv_title)!!
                    tvPopUpTitle.text = player.context.getString(R.string.video_quality)
                    if (player.qualityChangeListener == null) {
                        player.qualityChangeListener = ItemListAdapter(
                            player.qualitySelectListener,
                            VideoQualityViewHolder(
                                ItemPlayerOptionsQualityBinding.inflate(
                                    LayoutInflater.from(player.context), null
                                )
                            )
                        )
                    }
                    // Unlike the speed branch, this branch sets the adapter on the list every time
                    // the popup is built.
                    rvOptions.adapter = player.qualityChangeListener
                    // Quality options come from the player's qualitySource and current
                    // qualityModel, and this branch computes them only when chapters is empty.
                    if (player.chapters.isEmpty()) {
                        player.chapters = PlayerUtils.buildQualityOptions(
                            player.qualitySource, player.qualityModel
                        )
                    }
                    // toList() gives the adapter a copy instead of the player's own list.
                    player.qualityChangeListener?.submitList(player.chapters.toList())
                    player.secondaryPopup = PopupWindow(
                        popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    player.secondaryPopup?.setBackgroundDrawable(
                        AppCompatResources.getDrawable(player.context, R.drawable.pop_up_window_background)
                    )
                    player.secondaryPopup?.isOutsideTouchable = true
                    player.secondaryPopup?.isFocusable = true
                }
                // The quality popup is also anchored to playbackSpeedButton.
                player.secondaryPopup?.showAsDropDown(player.playbackSpeedButton)
                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                // Action 0 makes the runnable close secondaryPopup, after 3000 ms instead of the
                // 5000 ms used for speed.
                val dismissRunnable = PopupDismissRunnable(player, 0)
                handler.postDelayed(dismissRunnable, 3000)
            }
            // Play / pause toggle
            else -> {
                // A missing binding or content1 counts as not playing, so the click starts
                // playback.
                val isPlaying =
                    (player.viewBinding?.content1 as BrightcoveExoPlayerVideoView?)?.isPlaying == true
                if (isPlaying) {
                    player.pausePlayback()
                } else {
                    player.startPlayback()
                }
            }
        }
    }
}
