/*
 * Shows the renditions of an offline-capable video as download qualities and returns the chosen
 * quality's bitrate to the caller. initViews wires the buttons, looks the video up by id in the
 * offline catalog, and in the lookup callback builds the adapter and turns each rendition into a
 * VideoQualityModel. It then starts size estimation at index 0 through the view model's companion;
 * once videoQualities is published, the rows are redrawn and the download button reappears. The
 * download button sends the selected quality's bitRate under "video_download_request" and
 * dismisses; mAdapter is the state shared between the lookup callback and onClick.
 */
package com.zentatra.medace.ui.downloadvideo

import app.ui.adapters.ItemListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import app.compose2.DispatchingLambda
import base.ViewBindingInflater
import com.brightcove.player.model.Rendition
import com.brightcove.player.model.Video
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.VideoDownloadBottomSheetBinding
import databinding.VideoQualityBinding
import bottomsheet.HiltBottomSheetBaseFragment
import bottomsheet.VideoDownloadSheetArgs
import bottomsheet.VideoDownloadSheetInflater
import events.EventObserver
import holders.VideoQualityHolder
import holders.onSelectionStateChanged
import app.player.VideoEventListener
import filters.ViewUtils
import utils.hide
import utils.show

@AndroidEntryPoint
class VideoDownloadBottomSheetFragment :
    HiltBottomSheetBaseFragment<VideoDownloadBottomSheetBinding>(), OnClickListener {

    private val viewModelLazy : VideoDownloadBottomSheetViewModel by viewModels()
    private val navArgs : VideoDownloadSheetArgs by navArgs()
    lateinit var mAdapter: ItemListAdapter

    /**
     * Every row's click toggles that row's selection in the adapter; it relies on mAdapter, which
     * exists before any row is shown.
     */
    private val retryListener = DispatchingLambda { position, itemData, view ->
        val item = itemData as VideoQualityModel
        item.let {
            mAdapter.onSelectionStateChanged(position,it)
        }
    }

    override val bindingInflater: ViewBindingInflater<VideoDownloadBottomSheetBinding>
        get() = VideoDownloadSheetInflater

    override fun initViews() {
        binding.btnDownload.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
        binding.btnCancel.text = getString(R.string.cancel)


        val offlineCatalog = OfflineSupportVideos(lifecycle,  requireContext())
        // Requests posted to the view model are sent back under the same result key the download
        // button uses.
        viewModelLazy.downloadRequest.observe(viewLifecycleOwner, EventObserver {
            ViewUtils.sendResult(this, "video_download_request", it)
        })

        binding.progressBar.show()
        val videoId = navArgs.videoId
        // When the catalog is null no lookup runs, the progress bar stays visible and the download
        // button never appears.
        offlineCatalog.offlineCatalog?.findVideoByID(videoId, VideoEventListener { video ->

            // The adapter hands its first argument to every row as the click listener.
            val adapter = ItemListAdapter(
                retryListener,
                VideoQualityHolder(
                    VideoQualityBinding.inflate(
                        LayoutInflater.from(requireContext())
                    )
                )
            )
            this.mAdapter = adapter
            binding.rvVideoQuality.adapter = adapter

            // The rendition set keeps its order, so an index into qualities matches the same
            // rendition during estimation.
            val videos = (video.properties[Video.Fields.RENDITIONS]
                    as LinkedHashSet<Rendition?>).toList()
            val qualities = videos.map {
                // The title is the container followed by the frame height, so a 720-pixel
                // rendition ends in "720p"; a null rendition fails the non-null assertion.
                VideoQualityModel(
                    title = "${it!!.videoContainer} ${it.frameHeight}p",
                    bitRate = it.encodingRate,
                    url = it.url, isSelected = false
                )

            }

            adapter.submitList(qualities) {
                binding.progressBar.hide()
            }
            // Hidden until sizes arrive, so nothing can be downloaded before every quality is
            // measured.
            binding.btnDownload.hide()
            // Once every quality has its estimated size, the rows are redrawn with the sizes and
            // the download button comes back.
            viewModelLazy.videoQualities.observe(viewLifecycleOwner) { sized ->
                adapter.submitList(sized.toList()) {
                    // Rebinds every row so the sizes show even when the diff finds no changed
                    // items.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    binding.btnDownload.show()
                }
            }

            // Estimation starts with the first rendition; an empty rendition list would fail at
            // this index.
            VideoDownloadBottomSheetViewModel.estimateVideoSize(0,video,offlineCatalog,viewModelLazy,qualities)
        })


    }


    override fun getViewModel(): BaseViewModel {
        return viewModelLazy
    }

    override fun onClick(v: View?) {
        when(v){



            binding.btnCancel ->{
                dismiss()
            }
            binding.btnClose ->{
                dismiss()
            }
            binding.btnDownload ->{
                // Does nothing until the list is loaded and a quality is selected
                if (!::mAdapter.isInitialized) return
                // With no row selected the tap does nothing and the sheet stays open.
                val first = mAdapter.currentList.firstOrNull {
                    (it as VideoQualityModel).selected
                } as VideoQualityModel? ?: return

                ViewUtils.sendResult(this, "video_download_request", first.bitRate)
                this.dismiss()
            }
        }

    }

}
