package com.zentatra.medace.ui.peltetix

import app.ui.adapters.ItemListAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.OfflineVideo
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PelteTixBookmarkBinding
import databinding.VideoDownloadsBinding
import extensions.gone
import extensions.listenForResult
import extensions.visible
import app.ui.base2.HiltViewBindingFragment
import app.ui.base2.VideoDownloadsFragmentArgs
import app.ui.bookmarks.OfflineVideoViewHolder

@AndroidEntryPoint
class VideoDownloadsFragment :
    HiltViewBindingFragment<VideoDownloadsBinding>() {

    private val viewModel: VideoDownloadViewModel by viewModels<VideoDownloadViewModel>()
    private val args: VideoDownloadsFragmentArgs by navArgs()
    private var listAdapter: ItemListAdapter? = null
    private var selectedPosition: Int? = null

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VideoDownloadsBinding =
        VideoDownloadsBinding::inflate

    override fun initViews() {
        configureToolbar()
        // Only an OfflineVideo with a non-empty master playlist URL opens the player; taps on any
        // other row are ignored.
        val itemClickListener: (Int, Any, Int) -> Unit = { index, any, id ->
            if (any is OfflineVideo && !TextUtils.isEmpty(any.masterPlaylistUrl)) {
                navigateToOfflineVideoPlayer(any.masterPlaylistUrl)
            }
        }
        listAdapter = ItemListAdapter(
            itemClickListener, OfflineVideoViewHolder(
                PelteTixBookmarkBinding.inflate(LayoutInflater.from(requireContext()), null, false),
                overflowListener
            )
        )
        binding.rvDownloadList.adapter = listAdapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the list is never updated after the view is gone.
        viewModel.downloads.observe(viewLifecycleOwner) {
            updateDownloadList(it)
        }
        val model = viewModel
        val videos = OfflineSupportVideos(lifecycle, requireContext())
        val programType = args.programType
        // postValue delivers the update from whatever thread the callback runs on. Only videos
        // whose programType matches the navigation argument reach the list.
        videos.collectDownloads { offlineVideos: List<OfflineVideo> ->
            model.downloads.postValue(offlineVideos.filter { it.programType == programType })
        }

        // 5 is passed as the format argument of the info message.
        binding.tvDownloadInfo.text =
            getString(R.string.download_video_info_message, 5)

    }

    override fun getViewModel(): BaseViewModel {
        return viewModel;
    }

    private fun configureToolbar() {
        setToolbarBackButton(true)
        setToolbarTitle(getString(R.string.downloads), "")
        updateStatusBar(R.id.videoDownloadsFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        viewModel.messages.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // selectedPosition is set by overflowListener before the menu opens, so it picks the
        // action here: 0 rename, 1 delete, 2 play. The row comes from EXTRA_MENU_POSITION and
        // falls back to row 0 when absent.
        listenForResult(
            R.id.videoDownloadsFragment,
            "overflow_menu_selection"
        ) { key, bundle ->
            when (selectedPosition) {
                0 -> { //Rename
                    // Titles longer than 55 characters become their first 51 characters plus
                    // "...", e.g. a 60-character title shows as 54. A null title or a non-video
                    // row falls back to "Download"; if the row lookup yields null, title is null.
                    val title =
                        listAdapter?.currentList?.get(bundle.getInt(EXTRA_MENU_POSITION, 0))
                            ?.let {
                                if (it is OfflineVideo) {
                                    it.title?.let { title ->
                                        if (title.length > 55) {
                                            title.substring(0, 51)
                                                .plus("...")
                                        } else {
                                            title
                                        }
                                    } ?: "Download"
                                } else {
                                    "Download"
                                }
                            }
                    // The row is looked up again when the rename is confirmed, so it uses the list
                    // as it stands then. An empty new title is ignored.
                    this.showRenameDownloadDialog(title,
                        enqueuePositiveClick = { title ->
                            if (!TextUtils.isEmpty(title)) {
                                listAdapter?.currentList?.get(bundle.getInt(EXTRA_MENU_POSITION, 0))
                                    ?.let {
                                        if (it is OfflineVideo) {
                                            // launchWhenCreated waits until the lifecycle is at
                                            // least CREATED before running the rename.
                                            lifecycleScope.launchWhenCreated {
                                                viewModel.offlineVideoUC.renameVideo(
                                                    it.videoId,
                                                    title
                                                )
                                            }
                                        }
                                    }
                            }
                        })
                }
                1 -> { //Delete
                    this.showDeleteDownloadDialog(
                        enqueuePositiveClick = {
                            val videoId =
                                listAdapter?.currentList?.get(bundle.getInt(EXTRA_MENU_POSITION, 0))
                                    ?.let {
                                        if (it is OfflineVideo)
                                            it.videoId
                                        else null
                                    }

                            if (!TextUtils.isEmpty(videoId)) {
                                lifecycleScope.launchWhenCreated {
                                    viewModel.offlineVideoUC.deleteVideo(
                                        videoId!!
                                    )
                                }
                            }
                        }, enqueueNegativeClick = {
                            selectedPosition = null
                        })
                }
                2 -> { //Play
                    listAdapter?.currentList?.get(bundle.getInt(EXTRA_MENU_POSITION, 0))?.let {

                        if (it is OfflineVideo && !TextUtils.isEmpty(it.masterPlaylistUrl)) {
                            navigateToOfflineVideoPlayer(it.masterPlaylistUrl)
                        }
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * index becomes selectedPosition for the next menu result, and bindingAdapterPosition goes to
     * the menu.
     */
    private val overflowListener: (Int, Any, Int) -> Unit = { index, any, bindingAdapterPosition ->
        selectedPosition = index
        showHorizontalMenu(bindingAdapterPosition)
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        private fun VideoDownloadsFragment.updateDownloadList(it: List<OfflineVideo>) {
            if (it.isEmpty()) {
                binding.rvDownloadList.gone()
                binding.sharedBinding.root.visible()
                binding.sharedBinding.tertiaryView.text =
                    getString(
                        R.string.no_content_found_placeholder,
                        getString(R.string.downloads)
                    )
                binding.tvVideoCount.gone()
            } else {
                binding.rvDownloadList.visible()
                binding.sharedBinding.root.gone()
                binding.tvVideoCount.visible()
                binding.tvVideoCount.text = getString(R.string.video_count, it.size)
            }
        }
    }
}
