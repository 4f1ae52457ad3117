/*
 * Shows one dissection's video player, a list of related items, a bookmark button and an offline
 * download control. initViews registers observers on DissectionVideoDetailsViewModel, click
 * listeners, a back-pressed callback and a fragment result listener keyed
 * "video_download_request", then pushes the navigation dissection id into the view model. The
 * companion's extension functions swap the download icon for a progress bar as a download
 * advances. On completion they record DownloadState.COMPLETED with the poster and thumbnail paths.
 * onResult switches the player between full screen and normal layout, and onDestroyView releases
 * the player bindings before dropping the binding.
 */
package com.zentatra.medace.ui.dissection

import app.learn.getBinding
import app.ui.adapters.ItemListAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import app.ui.base.ItemActionHandler
import com.zentatra.medace.databinding.FragmentDissectionVideoDetailBinding
import app.binding.ItemDissectionBinding
import com.brightcove.player.model.Video
import com.zentatra.medace.R
import com.zentatra.medace.model.Dissection
import com.zentatra.medace.ui.MainActivity
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import app.dissection.DissectionVideoDetailsAction
import app.dissection.DissectionVideoDetailsArgs
import app.dissection.DissectionVideoDetailsCallback
import app.dissection.DissectionVideoDetailsClickListener
import app.dissection.DownloadStatusHandler
import app.dissection.FragmentDissectionVideoDetailInflater
import app.dissection.HiltDissectionVideoDetailsFragment
import app.dissection.VideoDetailsCallback
import filters.ViewUtils
import app.dissection2.DissectionHolder
import inflate.InflateFragmentBinding
import kotlinx.coroutines.launch
import observers.AcceptCallback
import app.player.DownloadState
import app.player.OfflineCatalogCallback
import app.player.ResultListener
import views.BindingUtils

class DissectionVideoDetailsFragment :
    HiltDissectionVideoDetailsFragment<FragmentDissectionVideoDetailBinding>(),
    ResultListener {

    companion object {
        const val defaultFlag = 0b000000
        fun DissectionVideoDetailsFragment.onVideoDownloadInProgress(
            percentageComplete: Int
        ) {
            // Nothing is drawn once the fragment is detached, since activity is then null.
            activity?.let {
                showDownloadProgress(percentageComplete)
            }
        }

        fun DissectionVideoDetailsFragment.showDownloadProgress(progress: Int) {
            getBinding().apply {
                ViewUtils.hide(ivVideoDownload)
                ViewUtils.show(downloadProgress)
                MedAceProgressBar.applyProgress(downloadProgress, progress)
            }
        }

        fun DissectionVideoDetailsFragment.onVideoDownloaded(video: Video?) {
            activity?.let {
                // The icon changes only when the finished video is the one on screen, comparing
                // the Video id string with videoId.toString(); the status update below runs for
                // any finished video.
                if (video?.id == selectedDissectionModel.videoId.toString()) {
                    getBinding().apply {
                        ViewUtils.show(ivVideoDownload)
                        ViewUtils.hide(downloadProgress)
                        ivVideoDownload.setImageResource(R.drawable.ic_downloaded)
                        ivVideoDownload.isClickable = false
                    }
                }
                val model = viewModel
                // Requires a non-null video with a non-null id at this point.
                val videoId = video!!.id!!
                // Missing poster or thumbnail paths are stored as empty strings.
                val posterPath = video.posterImage?.path ?: ""
                val thumbnailPath = video.thumbnail?.path ?: ""
                // Runs in the view model's scope, so the status write is not tied to the
                // fragment's view lifecycle.
                model.viewModelScope.launch {
                    model.updateDownloadStatus(
                        DownloadState.COMPLETED, videoId, posterPath, thumbnailPath
                    )
                }
            }
        }
    }

    val viewModel: DissectionVideoDetailsViewModel by viewModels()
    var adapter: ItemListAdapter? = null
    /**
     * lateinit, so reading it before assignment throws; onVideoDownloaded reads its videoId.
     */
    lateinit var selectedDissectionModel: Dissection
    var lastProgress: Int? = null

    /**
     * navArgs reads the arguments bundle lazily, on first access.
     */
    private val navArgsLazy: DissectionVideoDetailsArgs by navArgs()

    /** The navigation arguments, as the click and status handlers read them. */
    val args: DissectionVideoDetailsArgs
        get() = navArgsLazy

    /**
     * Returns the same arguments object as args.
     */
    fun getNavArgs(): DissectionVideoDetailsArgs = navArgsLazy

    override val bindingInflater: InflateFragmentBinding<FragmentDissectionVideoDetailBinding>
        get() = FragmentDissectionVideoDetailInflater
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarBackButton(true)
        // A null dissection title shows as an empty toolbar title.
        setToolbarTitle(navArgsLazy.dissectionItem.title ?: "","")
    }

    override fun initViews() {
        // A new adapter is built on each initViews call and replaces the one held before.
        adapter = ItemListAdapter(
            ItemActionHandler(this, 2),
            DissectionHolder(ItemDissectionBinding.inflate(LayoutInflater.from(requireContext())))
        )
        getBinding().rvVideos.adapter = adapter
        viewModel.displayTitle.observe(viewLifecycleOwner, DissectionVideoDetailsCallback(this, 3).observer)
        viewModel.eventData.observe(viewLifecycleOwner, AcceptCallback(4, VideoDetailsCallback(this, 0)))
        viewModel.dataOutput.observe(viewLifecycleOwner, DissectionVideoDetailsCallback(this, 0).observer)
        viewModel.lockedState.observe(viewLifecycleOwner, DissectionVideoDetailsCallback(this, 1).observer)
        viewModel.videoListState.observe(viewLifecycleOwner, DissectionVideoDetailsCallback(this, 2).observer)
        viewModel.downloadEvent.observe(viewLifecycleOwner, AcceptCallback(4, VideoDetailsCallback(this, 1)))

        // Feeds the navigation dissection id into the view model after all the observers above are
        // attached.
        viewModel.dissectionId.value = navArgsLazy.dissectionItem.id


        //Full Screen
        getBinding().dissectionVideo.setFullScreenListener(this)
        getBinding().bookmarkButton.setOnClickListener(DissectionVideoDetailsClickListener(this, 0))
        getBinding().ivVideoDownload.setOnClickListener(DissectionVideoDetailsClickListener(this, 1))

        addBackPressedCallback(DissectionVideoDetailsAction(this, 0))

        // The result is scoped to this destination id and the "video_download_request" key.
        ViewUtils.setFragmentResultListener(
            this,
            R.id.DissectionVideoDetailsFragment,
            "video_download_request",
            VideoDetailsCallback(this, 2)
        )
    }

    /** Handle fullscreen mode changes */
    override fun onResult(isFullScreen: Boolean) {
        // Full screen sets up the toolbar, hides the views grouped for full screen and stretches
        // the player to its parent. Leaving full screen shows the activity toolbar and that group
        // again and sets both player dimensions back to 0.
        if (isFullScreen) {
            setupToolbar()
            // Hide the views not needed in full screen
            ViewUtils.hide(getBinding().groupFullScreen)
            getBinding().dissectionVideo.layoutParams.height = LayoutParams.MATCH_PARENT
            getBinding().dissectionVideo.layoutParams.width = LayoutParams.MATCH_PARENT
        } else {
            ViewUtils.show((requireActivity() as MainActivity).toolbarView)
            ViewUtils.show(getBinding().groupFullScreen)
            getBinding().dissectionVideo.layoutParams.height = 0
            getBinding().dissectionVideo.layoutParams.width = 0
        }
    }

    fun updateBookmarkIcon(moduleID: String?) {
        // isEmpty is true for both null and "", so any non-empty module id shows the filled
        // bookmark.
        if (!TextUtils.isEmpty(moduleID)) {
            getBinding().bookmarkButton.setBackgroundResource(R.drawable.ic_bookmark_filled)
        } else {
            getBinding().bookmarkButton.setBackgroundResource(R.drawable.ic_bookmark_border)

        }
    }

    /** Shows the download icon or the download progress for the video's offline status */
    fun checkDownloadStatus(videoId: String?) {
        // A fresh OfflineSupportVideos answers the status query; a null status leaves the download
        // views unchanged.
        val status = OfflineSupportVideos(
            lifecycle, requireContext(), getBinding().dissectionVideo.videoView!!
        ).getDownloadStatus(videoId)
        if (status != null) {
            getBinding().apply {
                ViewUtils.hide(downloadProgress)
                ViewUtils.show(ivVideoDownload)
                // Code 8 shows the downloaded icon and disables it, code 2 shows the progress bar
                // and tracks the download, and any other code offers a clickable download icon.
                if (status.code == 8) {
                    ivVideoDownload.setImageResource(R.drawable.ic_downloaded)
                    ivVideoDownload.isClickable = false
                } else if (status.code == 2) {
                    ViewUtils.hide(ivVideoDownload)
                    ivVideoDownload.isClickable = false
                    ViewUtils.show(downloadProgress)
                    // A second instance is built with a status handler for this fragment, so
                    // progress from the offline lookup reaches the fragment.
                    val offlineVideos = OfflineSupportVideos(
                        lifecycle,
                        requireContext(),
                        dissectionVideo.videoView,
                        DownloadStatusHandler(this@DissectionVideoDetailsFragment, 1)
                    )
                    // The lookup is skipped when there is no offline catalog.
                    offlineVideos.offlineCatalog?.findOfflineVideoById(
                        videoId, OfflineCatalogCallback(offlineVideos)
                    )
                } else {
                    ivVideoDownload.setImageResource(R.drawable.ic_download)
                    ivVideoDownload.isClickable = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Player bindings are released while the binding still exists, since getBinding is needed
        // to reach the player.
        BindingUtils.releaseBindings(getBinding().dissectionVideo)
        // Drops the binding so it is not held after the view is destroyed.
        _binding = null
    }
}
