/*
 * Shows the user's downloaded videos for one program type and lets them play, rename or delete
 * each one. In initViews, the list adapter and the observer on the view model's downloads are set
 * up. collectDownloads then joins the offline catalog's downloaded videos with their stored rows
 * and posts the result to downloads, and each emission refills the list and the count or empty
 * state. A row's overflow button records the row in menuRow and opens the overflow menu.
 * listenForResult turns the chosen label into selectedPosition and hands the row over in a bundle,
 * and onViewCreated's handler then runs rename, delete or play on that row.
 */
package com.zentatra.medace.ui.peltetix

import app.listener.IndexedObjectListener
import kotlinx.coroutines.launch
import filters.ViewUtils
import com.brightcove.player.model.Video
import app.ui.base2.ActionToVideoPlayer
import app.ui.base2.ActionToPlayListOverflowMenu
import app.dialog.DialogHelper
import androidx.lifecycle.viewModelScope
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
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
import binding.FragmentVideoDownloadsBinding as VideoDownloadsBinding
import app.ui.base2.VideoDownloadsBindingInflater
import extensions.gone
import extensions.visible
import app.ui.base2.HiltViewBindingFragment
import app.ui.base2.VideoDownloadsFragmentArgs
import app.ui.bookmarks.OfflineVideoViewHolder
import app.player.DeleteCallback
import callbacks.ModelCallback

@AndroidEntryPoint
class VideoDownloadsFragment :
    HiltViewBindingFragment<VideoDownloadsBinding>() {

    /**
     * Public so code outside this class can reach the downloads, messages and use case.
     * getViewModel also hands it to the base fragment.
     */
    val viewModel: VideoDownloadViewModel by viewModels<VideoDownloadViewModel>()
    private val args: VideoDownloadsFragmentArgs by navArgs()
    /**
     * Stays null until initViews runs, so every use goes through a safe call and does nothing
     * before the list exists.
     */
    private var listAdapter: ItemListAdapter? = null
    /**
     * Holds the overflow menu action to run: 0 rename, 1 delete, 2 play. It is null when the menu
     * result matched no action or when delete is cancelled.
     */
    var selectedPosition: Int? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VideoDownloadsBinding
        get() = VideoDownloadsBindingInflater

    override fun initViews() {
        configureToolbar()
        // A plain tap on a row plays it, but only when the row is an OfflineVideo with a non-empty
        // stored playlist path. Other rows are ignored.
        val itemClickListener = IndexedObjectListener { index, any ->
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
        // Each new list is handed to the adapter and also drives the count or empty placeholder,
        // so both always reflect the same emission.
        viewModel.downloads.observe(viewLifecycleOwner) {
            listAdapter?.submitList(it)
            updateDownloadList(it)
        }
        val model = viewModel
        val videos = OfflineSupportVideos(lifecycle, requireContext())
        val programType = args.programType
        // The use case filters again on this screen's programType before posting. postValue is
        // used because completion runs from a coroutine.
        videos.collectDownloads { offlineVideos: List<OfflineVideo> ->
            model.downloads.postValue(offlineVideos.filter { it.programType == programType })
        }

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

        // The row comes from EXTRA_MENU_POSITION, which listenForResult fills from menuRow. The
        // default of 0 means the first row is used if the key is absent.
        listenForResult(
            R.id.videoDownloadsFragment,
            "overflow_menu_selection"
        ) { key, bundle ->
            when (selectedPosition) {
                // Long titles are shortened before they go into the dialog. For example, a
                // 60-character title keeps its first 51 characters plus "...", giving 54. A
                // missing title, or a row that is not an OfflineVideo, falls back to "Download".
                0 -> { //Rename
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
                    this.showRenameDownloadDialog(title,
                        enqueuePositiveClick = { title ->
                            if (!TextUtils.isEmpty(title)) {
                                listAdapter?.currentList?.get(bundle.getInt(EXTRA_MENU_POSITION, 0))
                                    ?.let {
                                        if (it is OfflineVideo) {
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
                // Confirming removes the video in two places: the offline catalog entry through a
                // DeleteCallback, and the stored row through the use case. Cancelling clears
                // selectedPosition.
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
                                // The file goes from the offline catalog; its answer removes the row and the list entry.
                                OfflineSupportVideos(lifecycle, requireContext()).offlineCatalog
                                    ?.deleteVideo(videoId!!, DeleteCallback(videoId, ModelCallback(viewModel, 6)))
                                // The stored row is deleted in a coroutine tied to the fragment's
                                // lifecycle. It runs only when videoId is non-empty, which also
                                // makes the `!!` hold.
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
                // Play follows the same rule as a row tap: it needs an OfflineVideo with a
                // non-empty playlist path.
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
     * index is the tapped row: it becomes selectedPosition and the row the menu result acts on.
     */
    private val overflowListener = IndexedObjectListener { index, any ->
        selectedPosition = index
        showHorizontalMenu(index)
    }

    /** The downloads list, as the result handlers name it. */
    val adapter: ItemListAdapter?
        get() = listAdapter

    /** The navigation arguments as the result handlers read them (argsLiveData.value). */
    val argsLiveData = ArgsValue()

    /**
     * Gives result handlers an object whose value reads the navigation arguments at call time.
     */
    inner class ArgsValue {
        val value: VideoDownloadsFragmentArgs
            get() = args
    }

    /** Row whose overflow menu is open. */
    private var menuRow = 0

    /** The overflow menu's actions, in the order the menu result is handled: 0, 1, 2. */
    private fun menuActions() = arrayOf(
        getString(R.string.learn_rename), getString(R.string.delete_from_downloads), getString(R.string.play)
    )

    /** Shows the new list's count, or the empty state. */
    fun updateVideos(list: List<*>) = updateDownloadList(list.filterIsInstance<OfflineVideo>())

    /**
     * The overflow menu's result: the chosen action becomes selectedPosition (0 rename, 1 delete,
     * 2 play) and the bundle carries the row under EXTRA_MENU_POSITION.
     */
    private fun listenForResult(destinationId: Int, key: String, callback: (String, Bundle) -> Unit) =
        ViewUtils.observeNavigationResult(this, destinationId, key) { value ->
            selectedPosition = menuActions().indexOf(value as? String).takeIf { it >= 0 }
            // A new bundle is built for each result, carrying the row saved by showHorizontalMenu
            // before the menu was shown.
            callback(key, Bundle().apply { putInt(EXTRA_MENU_POSITION, menuRow) })
        }

    /**
     * menuRow must be set before navigating, because the result handler reads it when the menu
     * returns.
     */
    private fun showHorizontalMenu(row: Int) {
        menuRow = row
        ViewUtils.navigate(this, ActionToPlayListOverflowMenu(menuActions()))
    }

    /**
     * The input starts with the given title, which may be the shortened one. Save passes the
     * field's text as typed, and Cancel does nothing.
     */
    private fun showRenameDownloadDialog(title: String?, enqueuePositiveClick: (String) -> Unit) {
        val input = EditText(requireContext())
        input.setText(title)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.learn_rename)
            .setView(input)
            .setPositiveButton(R.string.learn_save) { _, _ -> enqueuePositiveClick(input.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showDeleteDownloadDialog(enqueuePositiveClick: () -> Unit, enqueueNegativeClick: () -> Unit) {
        DialogHelper.showConfirmDialog(
            requireContext(), getString(R.string.delete_from_downloads), getString(R.string.cancel),
            getString(R.string.learn_delete_download_question), enqueuePositiveClick, enqueueNegativeClick
        )
    }

    /** Plays the downloaded video whose stored file is [url]. */
    private fun navigateToOfflineVideoPlayer(url: String) {
        // The row is found by matching its stored playlist path, and navigation uses that row's
        // videoId. If no row matches, nothing happens. If several rows share a path, the first one
        // wins.
        val video = listAdapter?.currentList?.firstOrNull { it is OfflineVideo && it.masterPlaylistUrl == url } as OfflineVideo?
        video?.let { ViewUtils.navigate(this, ActionToVideoPlayer(it.videoId)) }
    }

    /**
     * The downloaded videos of the offline catalog with their stored records (this screen's
     * program type, this user's); the stored file is the video's local playlist.
     */
    private fun OfflineSupportVideos.collectDownloads(completion: (List<OfflineVideo>) -> Unit) {
        // Each downloaded video's id is mapped to its offline file path, or to an empty string if
        // it has none. Rows are then read from the DAO for those ids and this program type, and
        // only rows whose userId equals the "PHONE_NO" preference are kept. The mapped path
        // becomes the masterPlaylistUrl, so a stored row with no catalog file gets an empty one
        // and cannot be played.
        fetchAllDownloads { downloaded ->
            val files = downloaded.associate { it.id to (it.properties[Video.Fields.OFFLINE_FILE]?.toString() ?: "") }
            viewModel.viewModelScope.launch {
                val rows = viewModel.offlineVideoUC.repository.dao.getVideosByListOfIds(files.keys.toList(), args.programType)
                val user = viewModel.getPrefs().getString("PHONE_NO", "")
                completion(rows.filter { it.userId == user }.map {
                    OfflineVideo(
                        it.videoId, it.programType, it.downloadStatus, it.subject, it.chapter, it.topic,
                        it.title, it.posterImage, it.thumbnailImage, files[it.videoId] ?: "", it.userId
                    )
                })
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /** Bundle key of the row a menu result is for. */
        const val EXTRA_MENU_POSITION = "menu_position"

        /**
         * Switches between the list with its count and the shared placeholder. An empty list hides
         * the list and the count and shows the "no content" text built from the downloads label.
         */
        @JvmStatic
        private fun VideoDownloadsFragment.updateDownloadList(it: List<OfflineVideo>) {
            if (it.isEmpty()) {
                binding.rvDownloadList.gone()
                binding.sharedBinding.root.visible()
                (binding.sharedBinding.tertiaryView as android.widget.TextView).text =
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
