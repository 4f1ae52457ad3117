/*
 * Shows one topic's content for the module picked in the tabs (MUST, NICE or MAY). It also runs a
 * hidden player sheet whose bookmark, completion and download controls act on the chosen video.
 * `initViews` builds the adapters, tabs and sheet and registers every observer before
 * `setSelectedTopic` starts the details load through the view model. The loaded answer is kept in
 * `topicDetails`, so a tab switch only re-renders through `showModule`. View-model answers come
 * back through the observers and update `selectedVideo` and the icons. `selectedVideo` must be set
 * before any player control or the video analytics are used.
 */
package com.zentatra.medace.ui.prinovex

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import api.OnceValue
import app.adapter.topic.VideoDelegate
import app.binding.FragmentPrinoVexDetailsBinding
import app.binding.ItemTopicContentBinding
import app.extensions.gone
import app.extensions.safeNavigate
import app.extensions.visible
import app.prinovex.BaseHiltTopicFragment
import app.prinovex.PrinoVexDetailsClickHandler
import app.prinovex.PrinoVexDetailsFragmentArgs
import app.prinovex.PrinoVexDetailsFragmentDirections
import app.prinovex.PrinoVexDetailsHandler
import app.transition.MotionTransitionListener
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.brightcove.player.network.DownloadStatus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.zentatra.medace.R
import com.zentatra.medace.api.tptopicdetails.PrinoVexDetailsResponse
import com.zentatra.medace.api.tptopicdetails.TopicModel
import com.zentatra.medace.api.tptopicdetails.TopicSubModel
import com.zentatra.medace.api.tptopicdetails.Video
import com.zentatra.medace.data.room.entities.OfflineVideo
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils

/**
 * Topic details (TP): the topic's videos, PYQ, notes and post QB of one module (MUST / NICE /
 * MAY, picked by the tabs). A video plays in the player sheet with its bookmark, completion and
 * download controls; the cards open the tests and the notes PDF.
 */
class PrinoVexDetailsFragment : BaseHiltTopicFragment<FragmentPrinoVexDetailsBinding>() {

    companion object {
        /** Module keys of the topic details answer, in tab order. */
        private val MODULES = listOf("MUST", "NICE", "MAY")

        /** Status of a video or test the user has finished. */
        private const val STATUS_COMPLETED = 3

        /** Program type the topic videos are stored under offline. */
        private const val PROGRAM_TYPE = "TP"

        /** Plays [video] from the start in the player sheet (as a tap on its row does). */
        fun playVideo(fragment: PrinoVexDetailsFragment, video: Video) {
            // The index is -1 when the adapter is not yet built or the video is not in its current
            // list, since `indexOf` compares with `equals`.
            val index = fragment.videoAdapter?.currentList?.indexOf(video) ?: -1
            // Uses the same click handler kind (3) as the main video list's rows, so the video
            // opens as if its row had been tapped.
            PrinoVexDetailsClickHandler(fragment, 3).onItemClick(index, video)
        }

        /** Sends [eventName] with the topic and the video on screen. */
        fun trackVideoAnalytics(fragment: PrinoVexDetailsFragment, eventName: String) {
            // Reads `selectedVideo`, which is `lateinit`, so a call before any video is chosen
            // throws `UninitializedPropertyAccessException`.
            fragment.trackEvent(
                eventName,
                hashMapOf(
                    "learning_video_module_type" to fragment.moduleType,
                    "subject_title" to fragment.topicArgs.subjectTitle,
                    "chapter_title" to fragment.topicArgs.chapterTitle,
                    "topic_title" to fragment.topicArgs.title,
                    "video_title" to fragment.selectedVideo.title
                )
            )
        }
    }

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment and not the
     * activity.
     */
    val topicViewModel: PrinoVexDetailsViewModel by viewModels()
    val topicArgs: PrinoVexDetailsFragmentArgs by navArgs()

    /** The video in the player sheet. */
    lateinit var selectedVideo: Video

    /** Download quality (bit rate) chosen in the quality sheet; null until one is chosen. */
    var lastSeekTime: Int? = null

    /** The module on screen: MUST, NICE or MAY. */
    var moduleType: String = MODULES[0]

    /**
     * Assigned in `setupPlayerSheet`; the back-press callback reads it, so the sheet must be set
     * up before a back press can arrive.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Nullable because both adapters are created in `initViews`; `playVideo` and
     * `onVideoCompleted` tolerate null.
     */
    var videoAdapter: ItemListAdapter? = null
    var relatedVideosAdapter: ItemListAdapter? = null

    /** The answer of the topic details call, kept to switch modules without a reload. */
    private var topicDetails: PrinoVexDetailsResponse? = null

    /** Videos whose offline record has been written during this screen. */
    private val savedOfflineIds = HashSet<String>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrinoVexDetailsBinding =
        FragmentPrinoVexDetailsBinding::inflate

    override fun getViewModel(): BaseViewModel = topicViewModel

    /**
     * Returns null once the view is destroyed, so callers never touch a released binding.
     */
    override fun getProgressBar(): View? = _binding?.progressBar

    override fun initViews() {
        // Sets the topic title and back button on the toolbar; `closePlayer` restores them the
        // same way.
        setToolbarTitle(topicArgs.title, "")
        setToolbarBackButton(true)
        binding.tvTopicPath.text = "${topicArgs.subjectTitle} / ${topicArgs.chapterTitle}"

        // Both lists share `VideoDelegate` rows but use different click handler kinds: 3 for the
        // topic's videos and 4 for the related videos in the player sheet.
        videoAdapter = ItemListAdapter(
            PrinoVexDetailsClickHandler(this, 3),
            VideoDelegate(ItemTopicContentBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        binding.rvVideos.adapter = videoAdapter
        relatedVideosAdapter = ItemListAdapter(
            PrinoVexDetailsClickHandler(this, 4),
            VideoDelegate(ItemTopicContentBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        binding.videoLayout.rvRelatedVideos.adapter = relatedVideosAdapter

        setupModuleTabs()
        setupPlayerSheet()

        // The view model exposes these as `LiveData<*>`, so each value is cast before it reaches
        // its handler.
        topicViewModel.topicDetailsLiveData.observe(viewLifecycleOwner, Observer { onTopicDetails(it as Resource<*>?) })
        topicViewModel.bookmarkLiveData.observe(viewLifecycleOwner, Observer { onBookmarkCreated(it) })
        topicViewModel.deleteBookmarkResult.observe(viewLifecycleOwner, Observer { onBookmarkDeleted(it) })
        topicViewModel.videoCompletionLiveData.observe(viewLifecycleOwner, Observer { onVideoCompleted(it as Resource<*>?) })
        // The answer to `checkDownloadLimit` arrives here.
        topicViewModel.downloadedVideosLiveData.observe(viewLifecycleOwner, Observer { PrinoVexDetailsHandler(this, 3).invoke(it) })

        // The quality sheet answers with the chosen bit rate.
        ViewUtils.setFragmentResultListener(
            this,
            R.id.prinoVexDetailsFragment,
            "video_download_request",
            PrinoVexDetailsHandler(this, 1)
        )
        // Any sheet state other than hidden counts as an open player, so the first back press
        // closes the player and the next one leaves the screen.
        addBackPressedCallback {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                closePlayer()
            } else {
                ViewUtils.navigateUp(this)
            }
        }

        topicViewModel.setTitle(topicArgs.title)
        // Placed last so every observer is registered before the details request starts.
        topicViewModel.setSelectedTopic(topicArgs.blockId)
    }

    private fun setupModuleTabs() {
        val labels = listOf(R.string.must_know, R.string.nice_to_know, R.string.learn_may_know)
        labels.forEach { binding.tabModules.addTab(binding.tabModules.newTab().setText(it)) }
        // The category is matched case-insensitively, so "nice" becomes index 1. An unknown or
        // empty category gives -1, which is raised to 0 (MUST).
        val start = MODULES.indexOf(topicArgs.category.uppercase()).coerceAtLeast(0)
        moduleType = MODULES[start]
        // The tab is selected before the listener is attached, so no `showModule` runs here; the
        // module is drawn when the details arrive.
        binding.tabModules.getTabAt(start)?.select()
        binding.tabModules.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The three tabs are added in the same order as `MODULES`, so a position from 0 to
                // 2 maps straight to its key.
                moduleType = MODULES[tab.position]
                showModule()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupPlayerSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.playerSheet)
        // `isHideable` must be true for the hidden state to be set. Turning dragging off leaves
        // only the close button and back press to dismiss the sheet.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // MotionTransitionListener kind 2 receives this player layout's motion transitions.
        binding.videoLayout.root.setTransitionListener(MotionTransitionListener(this, 2))
        binding.videoLayout.ivClose.setOnClickListener { closePlayer() }
        binding.videoLayout.ivBookmark.setOnClickListener { toggleBookmark() }
        binding.videoLayout.ivComplete.setOnClickListener {
            // An already completed video sends no further request.
            if (selectedVideo.status != STATUS_COMPLETED) {
                topicViewModel.markVideoCompleted(topicArgs.blockId, selectedVideo.videoId)
            }
        }
        binding.videoLayout.ivDownload.setOnClickListener { checkDownloadLimit() }
        // The lookup may find nothing, in which case there is no feedback action.
        binding.videoLayout.root.findViewById<View>(R.id.tv_video_feedback)?.setOnClickListener {
            safeNavigate(app.prinovex.ActionPrinoVexDetailsFragmentToFeedbackFragment(topicArgs.blockId, selectedVideo))
        }
    }

    private fun closePlayer() {
        // Playback is paused before the sheet hides, so audio does not continue behind the list.
        binding.videoLayout.videoView.pausePlayback()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        setupToolbar()
        setToolbarTitle(topicArgs.title, "")
        setToolbarBackButton(true)
    }

    /**
     * A null resource or any other status changes nothing. A success whose data is not a
     * `PrinoVexDetailsResponse` keeps the previous details and the previous list.
     */
    private fun onTopicDetails(resource: Resource<*>?) {
        when (resource?.status) {
            ResultStatus.LOADING -> binding.progressBar.visible()
            ResultStatus.SUCCESS -> {
                binding.progressBar.gone()
                (resource.data as? PrinoVexDetailsResponse)?.let { details ->
                    topicDetails = details
                    // The course id is stored on the shared `TopicCourse`, where bookmarks and
                    // tests read it later.
                    topicViewModel.userDetails.courseId = details.courseId
                    showModule()
                }
            }
            ResultStatus.ERROR -> {
                binding.progressBar.gone()
                showError(null, resource.message ?: getString(R.string.learn_something_went_wrong))
            }
            else -> Unit
        }
    }

    /**
     * Any key other than "NICE" or "MAY" falls back to the MUST module; the result is null while
     * no details have loaded.
     */
    private fun currentModule(): TopicModel? = when (moduleType) {
        "NICE" -> topicDetails?.nice
        "MAY" -> topicDetails?.may
        else -> topicDetails?.must
    }

    /** Shows the videos and cards of the module on screen; a missing module shows "No content". */
    private fun showModule() {
        val module = currentModule()
        // With no module, the list is cleared as well as hidden, so a tab switch cannot leave
        // another module's videos on screen.
        if (module == null) {
            binding.tvEmpty.visible()
            videoAdapter?.submitList(emptyList())
            binding.cardPyq.gone()
            binding.cardNotes.gone()
            binding.cardPostQb.gone()
            return
        }
        binding.tvEmpty.gone()
        videoAdapter?.submitList(module.videos)
        // The index passed to `bindCard` picks both the info text and the click handler kind: 0
        // for PYQ, 1 for notes and 2 for post QB. Only the first note is offered.
        bindCard(binding.cardPyq, binding.tvPyqInfo, module.pyq, 0)
        bindCard(binding.cardNotes, binding.tvNotesInfo, module.notes.firstOrNull(), 1)
        bindCard(binding.cardPostQb, binding.tvPostQbInfo, module.pqb, 2)
    }

    private fun bindCard(card: View, info: android.widget.TextView, item: TopicSubModel?, index: Int) {
        if (item == null) {
            card.gone()
            return
        }
        card.visible()
        // Notes show a page count; PYQ and post QB show a question count.
        info.text = if (index == 1) {
            getString(R.string.learn_pages_count, item.pages.toString())
        } else {
            getString(R.string.learn_questions_count, item.qcount.toString())
        }
        card.setOnClickListener { PrinoVexDetailsClickHandler(this, index).onItemClick(index, item) }
    }

    /** Opens the test of a PYQ / post QB card: its summary once taken, else the mode choice. */
    fun startTest(topicDetail: TopicSubModel, title: String) {
        // This is "" (the `TopicCourse` default) until the details have loaded.
        val courseId = topicViewModel.userDetails.courseId
        if (topicDetail.status == STATUS_COMPLETED) {
            // The test's mode is matched case-insensitively to an enum name, so "practice" gives
            // PRACTICE. A null or unmatched mode also falls back to PRACTICE.
            val testType = TestOfferingType.values().firstOrNull { it.name.equals(topicDetail.mode, true) }
                ?: TestOfferingType.PRACTICE
            safeNavigate(
                PrinoVexDetailsFragmentDirections.actionPrinoVexDetailsFragmentToTestSummary(
                    testType, topicArgs.blockId, topicDetail.id, topicArgs.title, courseId,
                    null, topicArgs.chapterTitle, topicArgs.subjectTitle, true
                )
            )
        } else {
            safeNavigate(
                PrinoVexDetailsFragmentDirections.actionPrinoVexDetailsFragmentToTestModeBottomSheet(
                    title, topicArgs.blockId, topicDetail.id, topicArgs.title, courseId,
                    topicArgs.subjectTitle, topicArgs.chapterTitle, topicDetail.duration ?: 0
                )
            )
        }
    }

    /** Sends a card tap event with the topic and the test mode (empty for PYQ and notes). */
    fun trackPyqEvent(eventName: String, mode: String) {
        trackEvent(
            eventName,
            hashMapOf(
                "subject_title" to topicArgs.subjectTitle,
                "chapter_title" to topicArgs.chapterTitle,
                "topic_title" to topicArgs.title,
                "learning_video_module_type" to moduleType,
                "test_mode" to mode
            )
        )
    }

    fun updateBookmarkIcon(bookmarkId: String?) {
        binding.videoLayout.ivBookmark.setImageResource(
            if (TextUtils.isEmpty(bookmarkId)) R.drawable.ic_bookmark_border else R.drawable.ic_bookmark_filled
        )
    }

    fun updateCompletionIcon(status: Int) {
        binding.videoLayout.ivComplete.setImageResource(
            if (status == STATUS_COMPLETED) R.drawable.green_circular_tick else R.drawable.learn_placeholder
        )
    }

    private fun toggleBookmark() {
        val bookmarkId = selectedVideo.bookmarkId
        // Whether the bookmark exists is decided only by `bookmarkId`, so the tap creates a
        // bookmark when the id is missing and deletes it otherwise.
        if (bookmarkId.isNullOrEmpty()) {
            topicViewModel.createBookmark(
                selectedVideo.videoId, "VIDEO", topicViewModel.userDetails.courseId,
                topicArgs.blockId, selectedVideo.videoId
            )
        } else {
            topicViewModel.deleteBookmark(bookmarkId)
        }
    }

    private fun onBookmarkCreated(result: Any?) {
        // Only a Resource wrapped in a OnceValue is handled; any other value returns early, and
        // LOADING produces no change.
        val resource = (result as? OnceValue<*>)?.take() as? Resource<*> ?: return
        if (resource.status == ResultStatus.SUCCESS) {
            val created = resource.data as? com.zentatra.medace.api.bookmark.CreateBookmarkResponse
            // The icon follows this id, so it stays empty if the answer carries no
            // `CreateBookmarkResponse`.
            selectedVideo.bookmarkId = created?.bmkId
            selectedVideo.bookmarked = true
            updateBookmarkIcon(selectedVideo.bookmarkId)
        } else if (resource.status == ResultStatus.ERROR) {
            showError(null, resource.message ?: getString(R.string.learn_something_went_wrong))
        }
    }

    private fun onBookmarkDeleted(result: Any?) {
        val resource = (result as? OnceValue<*>)?.take() as? Resource<*> ?: return
        if (resource.status == ResultStatus.SUCCESS) {
            selectedVideo.bookmarkId = null
            selectedVideo.bookmarked = false
            updateBookmarkIcon(null)
        } else if (resource.status == ResultStatus.ERROR) {
            showError(null, resource.message ?: getString(R.string.learn_something_went_wrong))
        }
    }

    private fun onVideoCompleted(resource: Resource<*>?) {
        // LOADING and ERROR answers are ignored here.
        if (resource?.status == ResultStatus.SUCCESS) {
            selectedVideo.status = STATUS_COMPLETED
            updateCompletionIcon(STATUS_COMPLETED)
            // Every row is rebound so the list picks up the changed completion status.
            videoAdapter?.notifyItemRangeChanged(0, videoAdapter?.itemCount ?: 0)
        }
    }

    /**
     * Counts the videos stored offline (downloading or done); the answer opens the quality sheet
     * or the download limit dialog (PrinoVexDetailsHandler, index 3).
     */
    private fun checkDownloadLimit() {
        val offlineVideos = OfflineSupportVideos(lifecycle, requireContext())
        // The matching downloads are passed on with program type TP; the view model posts the
        // stored ones to `downloadedVideosLiveData`.
        offlineVideos.collectDownloads(mutableListOf(2, 8), mutableListOf()) { videos ->
            topicViewModel.loadOfflineVideos(videos, PROGRAM_TYPE)
        }
    }

    /** Download progress of the video on screen (a DownloadStatus, or a percentage). */
    fun updateDownloadProgress(progress: Any?) {
        // A no-op once the view is gone, since download reports can still arrive then.
        val layout = _binding?.videoLayout ?: return
        val status = progress as? DownloadStatus
        // The percent comes from a `DownloadStatus`, or else from a plain number, or else is 0;
        // for example, 42.7 becomes 42.
        val percent = status?.progress?.toInt() ?: (progress as? Number)?.toInt() ?: 0
        // A finished download swaps the progress bar for a fixed icon and turns off further taps.
        if (status?.code == 8 || percent >= 100) {
            layout.downloadProgress.gone()
            layout.ivDownload.visible()
            layout.ivDownload.setImageResource(R.drawable.ic_downloaded)
            layout.ivDownload.isClickable = false
        } else {
            layout.ivDownload.gone()
            layout.downloadProgress.visible()
            MedAceProgressBar.applyProgress(layout.downloadProgress, percent)
        }
    }

    /**
     * Download progress of [video]; the first report writes its offline record (program TP),
     * and only the video on screen updates the icons.
     */
    fun updateDownloadProgress(video: com.brightcove.player.model.Video?, progress: Any?) {
        val videoId = video?.id ?: return
        // `HashSet.add` is true only the first time for an id, so each video gets one offline
        // record per fragment instance, however many reports follow.
        if (savedOfflineIds.add(videoId)) {
            topicViewModel.saveOfflineVideo(
                OfflineVideo(
                    videoId, PROGRAM_TYPE, "STARTED",
                    topicArgs.subjectTitle, topicArgs.chapterTitle, topicArgs.title,
                    video.name ?: "",
                    video.properties["stillImageUri"]?.toString() ?: "",
                    video.properties["thumbnail"]?.toString() ?: "",
                    topicViewModel.getPrefs().getString("PHONE_NO", "") ?: ""
                )
            )
        }
        // Progress can come in before any video has been opened, so the `lateinit` check avoids a
        // crash, and reports for other videos leave the icons alone.
        if (::selectedVideo.isInitialized && selectedVideo.videoId == videoId) {
            updateDownloadProgress(progress)
        }
    }
}
