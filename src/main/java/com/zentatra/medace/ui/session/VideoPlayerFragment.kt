/*
 * Plays one video chosen by the navigation arguments. An offline video is played from local
 * storage through OfflineSupportVideos, with quality selection turned off and the player put in
 * offline mode. Any other video is loaded by its id. onViewCreated forces landscape and emits a
 * full-screen event. onDestroyView leaves full screen and then frees the player.
 */
package com.zentatra.medace.ui.session

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.binding.FragmentVideoPlayerBinding
import player.releaseResources
import app.navigation.VideoPlayerFragmentArgs
import utils.navigateUp

class VideoPlayerFragment : BaseFragment<FragmentVideoPlayerBinding>(), View.OnClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoPlayerBinding =
        FragmentVideoPlayerBinding::inflate

    override fun getViewModel(): BaseViewModel? = null
    private val args by navArgs<VideoPlayerFragmentArgs>()

    override fun initViews() {

        // Only streamed videos offer quality selection.
        binding.videoPlayer.setVideoQualitySelectorEnabled(!args.offlineVideo)
        if (args.offlineVideo) {
            val offlineHandler = OfflineSupportVideos(lifecycle, requireContext(), binding.videoPlayer.videoView)

            offlineHandler.playOfflineVideo(args.videoId)
            binding.videoPlayer.setOfflineMode(true)

        } else {
            binding.videoPlayer.loadVideoById(videoId = args.videoId, activity = requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the full-screen state entered in onViewCreated, and only then are the
        // player's resources released.
        binding.videoPlayer.exitFullScreen(requireActivity())
        binding.videoPlayer.releaseResources()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.backButton.setOnClickListener(this)
        // When the fragment has no activity, the safe call skips setting the orientation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val videoView : BaseVideoView? = binding.videoPlayer.videoView
        // If the video view or its emitter is null, no full-screen event is sent.
        videoView?.eventEmitter?.emit(EventType.ENTER_FULL_SCREEN)
    }

    override fun onClick(v: View?) {
        // A click navigates up only when the clicked view's id is ic_nav_icon; any other view, or
        // null, is ignored.
        if (v?.id == R.id.ic_nav_icon) {
            navigateUp()
        }
    }
}
