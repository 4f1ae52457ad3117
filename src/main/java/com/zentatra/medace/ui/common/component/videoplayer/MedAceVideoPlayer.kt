/*
 * Wraps a Brightcove ExoPlayer video view in a ConstraintLayout. It inflates the layout, checks
 * the required child views and reads styled attributes that decide which optional controls may
 * appear. Videos load through a Catalog by id in one of three ways: directly, by setUp followed by
 * start, or by playVideo; a VideoLoadListener receives the result. bindViews attaches the media
 * controller and the event listeners once, re-finds the controller's views on every call, and
 * calls updateControlVisibility, which shows each optional control only while its flag is on and
 * the player is paused. Quality and speed choices go through applyVideoQuality and
 * applyPlaybackSpeed, which change the ExoPlayer's peak bitrate or playback parameters and relabel
 * the buttons.
 */
package com.zentatra.medace.ui.common.component.videoplayer

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.exoplayer2.PlaybackParameters
import com.zentatra.medace.R
import app.ui.adapters.ItemListAdapter
import app.binding.MultiVariantBinding
import binding.NoDataLayoutBinding
import extensions.hide
import extensions.show
import app.listeners2.ClickDispatcher
import app.player.CuePointMarkers
import app.player.DeleteListener
import app.player.FullScreenToggleListener
import player.PipLeftTopButtonListener
import app.player.PlaybackSpeedModel
import app.player.PlayerControlsClickListener
import app.player.PlayerOptionSelectListener
import app.player.ResultListener
import app.player.SeekOnClickListener
import app.player.VideoLoadListener
import app.player.VideoTitleListener
import quality.buildVideoQualityList
import app.navigation3.ThemeAttributes

/**
 * Handles clicks itself only for the preview-play image and the chapter-close icon; the controller
 * buttons get separate listener objects in setupClickListeners.
 */
class MedAceVideoPlayer(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    View.OnClickListener {
    /** Binding for the player and controller views. */
    val viewBinding: MultiVariantBinding?

    var primaryPopup: PopupWindow? = null

    var secondaryPopup: PopupWindow? = null

    /** Brightcove Edge catalog for loading videos. */
    @JvmField
    var catalog: Catalog? = null

    /**
     * setupClickListeners copies this into the fullscreen button's listener, so a value set later
     * takes effect only at the next bindViews call.
     */
    @JvmField
    var fullScreenListener: ResultListener? = null

    /** Listener for the top-left PiP button. */
    @JvmField
    var pipLeftTopButtonListener: PipLeftTopButtonListener? = null

    var playbackSpeedControllerEnabled: Boolean = false
    /**
     * Kilobits per second: every use multiplies it by 1000, so the default 720 becomes a peak
     * bitrate of 720000. Init overwrites it from the styled attribute, and it also caps the list
     * built by buildVideoQualityList.
     */
    var peakBitrateKbps = 720
    /**
     * setUp clears this. start loads a prepared id only while it is null, and playVideo resumes
     * instead of reloading when its id equals the requested one.
     */
    var currentVideo: Video? = null
    /**
     * Each enabled flag is read from the styled attributes in init and combined with the paused
     * state by updateControlVisibility. Changing a flag does nothing until updateControlVisibility
     * runs again.
     */
    var qualitySelectorEnabled: Boolean = false
    var fullscreenEnabled: Boolean = false
    var pipEnabled: Boolean = false
    var currentTimeTopRightEnabled: Boolean = false
    var chapterSelectorEnabled: Boolean = false
    var rewindEnabled: Boolean = false
    /**
     * Set by loadVideoById; setupClickListeners captures the value present at bind time for the
     * fullscreen listener.
     */
    var activity: Activity? = null

    var chapters: ArrayList<VideoQualityModel> = arrayListOf()
    var subTopics: List<PlaybackSpeedModel> = arrayListOf()

    var chapterListener: ItemListAdapter? = null
    var qualityChangeListener: ItemListAdapter? = null
    var speedChangeListener: ItemListAdapter? = null

    /**
     * resumePlayback calls onDeleteFinished on it, passing true when the player reports it is not
     * playing right after start.
     */
    @JvmField
    var videoPlayingCallback: DeleteListener? = null

    /** Set once the media controller and player event listeners have been attached. */
    private var playerBound = false


    /**
     * Static entry points; the instance overloads applyVideoQuality and applyPlaybackSpeed below
     * delegate here.
     */
    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun applyVideoQuality(videoPlayer: MedAceVideoPlayer, qualityModel: VideoQualityModel?) {
            // bitRate is in kbps, like peakBitrateKbps. A null model resets the cap to the view's
            // own peak, e.g. 720 becomes 720000.
            val vv = videoPlayer.viewBinding?.content1 as BrightcoveExoPlayerVideoView?
            if (qualityModel != null) {
                (vv?.videoDisplay as ExoPlayerVideoDisplayComponent)
                    .setPeakBitrate(qualityModel.bitRate * 1000)
            } else {
                (vv?.videoDisplay as ExoPlayerVideoDisplayComponent)
                    .setPeakBitrate(videoPlayer.peakBitrateKbps * 1000)
            }
            // With a null model the label comes from whichever list entry is marked selected.
            videoPlayer.setSelectedVideoQualityLabel(qualityModel)

        }

        @JvmStatic
        fun applyPlaybackSpeed(videoPlayer: MedAceVideoPlayer, speedModel: PlaybackSpeedModel?) {
            // A null speed model leaves both the playback parameters and the button label
            // unchanged.
            if (speedModel != null) {
                // Pitch stays at 1f while the speed changes, e.g. a speedRate of 1.5 plays at one
                // and a half times normal speed.
                val vv = videoPlayer.viewBinding?.content1 as BrightcoveExoPlayerVideoView?
                (vv?.videoDisplay as ExoPlayerVideoDisplayComponent)
                    .exoPlayer
                    .playbackParameters = PlaybackParameters(speedModel.speedRate.toFloat(), 1f)
                videoPlayer.playbackSpeedButton?.text = speedModel.title
            }
        }

        @JvmStatic
        fun seekToCuePoint(videoPlayer: MedAceVideoPlayer, cuePoint: CuePoint) {
            // Delegates to the private setSeekTimeForCuePoint, which also shows the cue point's
            // name in the title view.
            videoPlayer.setSeekTimeForCuePoint(cuePoint)
        }
    }

    var qualityModel: VideoQualityModel? = null
    var speedOption: PlaybackSpeedModel? = null
    /**
     * Rebuilt on every read from the current cap and selection, so it always reflects the latest
     * qualityModel; nothing is cached.
     */
    val videoQualityList: List<VideoQualityModel>
        get() {
            return buildVideoQualityList(peakBitrateKbps, qualityModel)
        }

    /**
     * These controller views are looked up inside the video view by bindViews and replaced on
     * every call. They stay null before that call, or when the controller layout lacks the id.
     */
    var playbackSpeedButton: AppCompatButton? = null
    var currentTimeView: TextView? = null
    var currentTimeTopRightView: TextView? = null
    var endTimeView: TextView? = null
    var fastForwardButton: ImageView? = null
    var fullscreenButton: ImageView? = null
    var pipButton: ImageView? = null
    var qualityButton: AppCompatButton? = null
    var rewindButton: ImageView? = null
    var seekBar: BrightcoveSeekBar? = null
    var timeSeparatorView: TextView? = null
    var playButton: Button? = null

    /**
     * Every player call in this class goes through this cast of the binding's content1.
     */
    val videoView: BrightcoveExoPlayerVideoView?
        get() = viewBinding?.content1 as BrightcoveExoPlayerVideoView?



    init {
        // Inflate layout and bind views
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_video_player_view, this, false)
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a single child of this view.
        addView(rootView)

        // Every lookup below is checked before the binding is built. A layout missing any of these
        // ids fails construction with a NullPointerException that names the resource.
        val brightcoveVideoView =
            rootView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
        val constraintChapter =
            rootView.findViewById<ConstraintLayout>(R.id.constraint_chapter)
        val ivCloseChapter = rootView.findViewById<ImageView>(R.id.iv_close_chapters)
        val llNoSubChapterFound =
            rootView.findViewById<View>(R.id.layout_no_sub_chapter_found)
        val playVideoPreview =
            rootView.findViewById<ImageView>(R.id.play_video_preview)
        val rvChapters = rootView.findViewById<RecyclerView>(R.id.rv_chapters)
        val tvSubTopicsTitle =
            rootView.findViewById<TextView>(R.id.tv_sub_topics_title)


        if (brightcoveVideoView == null) {
            throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.brightcove_video_view)

            }")
        }
        if (constraintChapter == null) {
            throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.constraint_chapter)

            }")
        }
        if (ivCloseChapter == null) {
            throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.iv_close_chapters)

            }")
        }
        if (llNoSubChapterFound == null) {
            throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.layout_no_sub_chapter_found)

            }")
        }
        // Bound only after its container has passed the null check above.
        val noSubChapterBinding = NoDataLayoutBinding.bind(llNoSubChapterFound)
        if (playVideoPreview == null) {
            throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.play_video_preview)

            }")
        }
        if (rvChapters == null) {
            throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.rv_chapters)

            }")
        }
        if (tvSubTopicsTitle == null) {
            throw NullPointerException("Missing required view with ID: ${
                rootView.resources.getResourceName(R.id.tv_sub_topics_title)

            }")
        }

        // viewBinding is a val, so it must be assigned here, before getCatalog and bindViews read
        // it.
        viewBinding = MultiVariantBinding(
            rootView as ConstraintLayout,
            brightcoveVideoView,
            constraintChapter,
            ivCloseChapter,
            noSubChapterBinding,
            playVideoPreview,
            rvChapters,
            tvSubTopicsTitle,
            rootView,
            )



        // Both clicks are routed to onClick below.
        playVideoPreview.setOnClickListener(this)
        ivCloseChapter.setOnClickListener(this)

        // bindViews runs before the styled flags are read, so its updateControlVisibility sees
        // every flag still false and hides all optional controls. The attribute values only apply
        // at a later bindViews or updateControlVisibility call.
        getCatalog()
        bindViews()

        // Set attributes
        val typedArr = context.obtainStyledAttributes(
            attrs,
            R.styleable.MedAceVideoPlayer,
            0,
            0
        )
        // The indices refer to positions in R.styleable.MedAceVideoPlayer and must stay in step
        // with that array's order. Any attribute that is not set falls back to false, or to 720
        // for the bitrate.
        playbackSpeedControllerEnabled =
            typedArr.getBoolean(5, false)
        qualitySelectorEnabled =
            typedArr.getBoolean(7, false)
        fullscreenEnabled =
            typedArr.getBoolean(3, false)
        pipEnabled =
            typedArr.getBoolean(4, false)
        currentTimeTopRightEnabled =
            typedArr.getBoolean(1, false)
        chapterSelectorEnabled =
            typedArr.getBoolean(0, false)
        rewindEnabled =
            typedArr.getBoolean(6, false)
        // Read as a plain integer in kbps; the multiplication by 1000 happens below.
        peakBitrateKbps =
            typedArr.getInt(2, 720)
        // The TypedArray is recycled only after every attribute has been read.
        typedArr.recycle()

        // Apply peak bitrate
        (brightcoveVideoView.videoDisplay as ExoPlayerVideoDisplayComponent)
            .setPeakBitrate(peakBitrateKbps * 1000)
    }

    // Declared after the init block: they are still unset while bindViews() runs during construction.
    val configurationListener = PlayerOptionSelectListener(this, 1)
    val cuePointListener = PlayerOptionSelectListener(this, 2)
    /**
     * setupClickListeners passes this to the sub-topic and fullscreen listeners. The ones built
     * during construction receive null for it, and the next bindViews call, for example from
     * setVideo, rebuilds them with this object.
     */
    val subTopicClickListener = CuePointMarkers(this)
    val seekListener = PlayerOptionSelectListener(this, 0)

    /** Click listener of the playback speed options (PlayerOptionSelectListener action 1). */
    val speedSelectListener: PlayerOptionSelectListener get() = configurationListener

    /** Click listener of the video quality options (PlayerOptionSelectListener action 2). */
    val qualitySelectListener: PlayerOptionSelectListener get() = cuePointListener

    /** The qualities the quality pop-up offers (up to the peak bitrate). */
    val qualitySource: List<VideoQualityModel> get() = videoQualityList

    /** Starts (or resumes) playback, as the play button does. */
    fun startPlayback() = resumePlayback()

    /**
     * Instance shortcut for the static applyVideoQuality above.
     */
    fun applyVideoQuality(qualityModel: VideoQualityModel?) = applyVideoQuality(this, qualityModel)

    /**
     * Instance shortcut for the static applyPlaybackSpeed above.
     */
    fun applyPlaybackSpeed(speedModel: PlaybackSpeedModel?) = applyPlaybackSpeed(this, speedModel)

    /** A player event (configuration change): the optional controls follow the paused state. */
    fun onPlayerEvent() {
        // Counts as paused only when a video view exists and is not playing; with a null view the
        // optional controls are hidden.
        updateControlVisibility(videoView?.isPlaying == false)
    }

    /**
     * Builds the Catalog from the video view's event emitter. With no emitter the catalog stays
     * null and loadVideoById does nothing.
     */
    private fun getCatalog() {
        val eventEmitter =
            (viewBinding?.content1 as BrightcoveExoPlayerVideoView?)?.eventEmitter
        catalog = if (eventEmitter != null) {
            Catalog.Builder(eventEmitter, "YOUR_ACCOUNT_ID")
                .setPolicy("YOUR_POLICY_KEY")
                .build()
        } else {
            null
        }
    }

    /**
     * Seeks to the cue point's position, then puts the cue point's name property into the player's
     * title view and shows it.
     */
    private fun setSeekTimeForCuePoint(cuePoint: CuePoint) {
        val player = viewBinding?.content1 as BrightcoveExoPlayerVideoView?
        player?.seekTo(cuePoint.positionLong)
        val title = player?.findViewById<View>(R.id.video_title) as TextView
        title.text = cuePoint.getStringProperty("name")
        title.show()
    }

    /**
     * When no model is given, the list is rebuilt and its first selected entry supplies the label;
     * first throws if no entry is marked selected.
     */
    private fun setSelectedVideoQualityLabel(qualityModel: VideoQualityModel?) {
        val label = qualityModel?.label
            ?: buildVideoQualityList(peakBitrateKbps, this.qualityModel).first { it.isSelected }.label
        qualityButton?.text = label
    }

    /**
     * Null when the video view or its display is absent; otherwise the player's current position.
     */
    val currentSeekTime: Long?
        get() = (viewBinding?.content1 as BrightcoveExoPlayerVideoView?)
            ?.videoDisplay
            ?.playerCurrentPosition

    /**
     * Returns the field only; setVideo adds a video to the player without changing it.
     */
    fun getVideo(): Video? = currentVideo

    /**
     * Adds the video to the player and then rebinds. The controller views and click listeners are
     * refreshed, but the event listeners are not registered again.
     */
    fun setVideo(video: Video) {
        (viewBinding?.content1 as BrightcoveExoPlayerVideoView?)?.add(video)
        bindViews()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Starts playback, hides the preview image held in content5 and shows the media
            // controller.
            R.id.play_video_preview -> {
                val videoView = viewBinding?.content1 as BrightcoveExoPlayerVideoView?
                videoView?.start()
                (viewBinding?.content5 as ImageView?)?.setVisibility(View.GONE)
                videoView?.brightcoveMediaController?.show()
            }

            // Hides the chapter panel held in the binding's content2.
            R.id.iv_close_chapters -> {
                viewBinding?.let { binding ->
                    (binding.content2 as ConstraintLayout?)?.hide()
                }
            }
        }
    }

    /**
     * Stores the activity before the request so it is available during and after loading. The
     * result goes to a VideoLoadListener carrying autoPlay and startAt, and nothing happens while
     * the catalog is null.
     */
    fun loadVideoById(videoId: String, activity: FragmentActivity?, autoPlay: Boolean = false, startAt: Long = 0) {
        this.activity = activity
        catalog?.findVideoByID(videoId, VideoLoadListener(this, autoPlay, startAt))
    }

    /** The video of the post last given to [setUp]; [start] loads and plays it. */
    private var preparedVideoId: String? = null

    /** Prepares a feed post's video (its asset's Brightcove video id) for [start]. */
    fun setUp(asset: com.zentatra.medace.api.belrito.Asset) {
        // Clearing currentVideo and the view makes the next start load this id instead of resuming
        // the previous video.
        preparedVideoId = asset.videoId
        currentVideo = null
        videoView?.clear()
    }

    /** Plays the prepared video (loading it first), or resumes the current one. */
    fun start() {
        // Loads only when setUp prepared an id and no video is current; otherwise it resumes.
        val videoId = preparedVideoId
        if (currentVideo == null && videoId != null) {
            // Cleared before the request, so a second start call, even before loading ends,
            // resumes instead of issuing another request.
            preparedVideoId = null
            // The activity is null when the context is not a FragmentActivity.
            loadVideoById(videoId, context as? FragmentActivity, autoPlay = true)
        } else {
            resumePlayback()
        }
    }

    /**
     * Plays the video with this Brightcove id from startPosition (ms; null = the start). The same
     * video already loaded is resumed unless isForced asks to load it again.
     */
    fun playVideo(path: String, startPosition: Long? = null, isForced: Boolean = false) {
        // An empty id is ignored.
        if (path.isEmpty()) return
        // For example, with video "abc" current, playVideo("abc") resumes, while playVideo("abc",
        // 5000, true) reloads it and starts at 5000 ms.
        if (!isForced && currentVideo?.id == path) {
            resumePlayback()
            return
        }
        // Dropping the prepared id stops a later start from loading an older setUp video.
        preparedVideoId = null
        loadVideoById(path, context as? FragmentActivity, autoPlay = true, startAt = startPosition ?: 0)
    }

    /** Loads the video with this Brightcove id and plays it (activity kept for the load callback). */
    fun playVideo(videoId: String, activity: FragmentActivity?) {
        // Same reset as above, so start will not load a stale prepared id.
        preparedVideoId = null
        loadVideoById(videoId, activity, autoPlay = true)
    }

    /** True while a downloaded video plays: the quality selector (streaming only) is off. */
    private var offlinePlayback: Boolean = false

    /**
     * Going offline turns the quality selector off, but going back online does not turn it on
     * again.
     */
    fun setOfflineMode(offline: Boolean) {
        offlinePlayback = offline
        if (offline) setVideoQualitySelectorEnabled(false)
    }

    /**
     * Forces portrait orientation, then tells the player through its event emitter to leave full
     * screen.
     */
    fun exitFullScreen(activity: FragmentActivity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        videoView?.eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
    }

    /**
     * Bind the controller views, their listeners and the player events
     */
    fun bindViews() {
        // The controller and the event listeners are attached only on the first call; on later
        // calls the view lookups and click listeners are redone.
        val firstBind = !playerBound
        playerBound = true
        if (firstBind) viewBinding?.content1?.let { player ->
            val videoView = player as BrightcoveExoPlayerVideoView?
            val mediaController = BrightcoveMediaController(
                videoView,
                R.layout.custom_media_controller
            )
            videoView?.setMediaController(mediaController)
        }

        // Looked up again on each call because these views live inside the controller layout
        // created above.
        playbackSpeedButton = videoView?.findViewById(R.id.playbackSpeed_button)
        currentTimeView = videoView?.findViewById(R.id.current_time)
        currentTimeTopRightView = videoView?.findViewById(R.id.current_time_top_right)
        endTimeView = videoView?.findViewById(R.id.end_time)
        fastForwardButton = videoView?.findViewById(R.id.fast_forward_button)
        fullscreenButton = videoView?.findViewById(R.id.fullscreen_button)
        pipButton = videoView?.findViewById(R.id.pip_button_left_top)
        qualityButton = videoView?.findViewById(R.id.quality_button)
        rewindButton = videoView?.findViewById(R.id.rewind_button)
        seekBar = videoView?.findViewById(R.id.seek_bar)
        timeSeparatorView = videoView?.findViewById(R.id.time_separator)
        playButton = videoView?.findViewById(R.id.play)

        setupClickListeners()

        val eventEmitter = videoView?.eventEmitter
        // Registered only once so that repeated bindViews calls do not stack duplicate handlers.
        if (firstBind) eventEmitter?.on(EventType.CONFIGURATION_CHANGED, VideoTitleListener(this, 0))
        val isPaused = videoView?.isPlaying == false

        // Passes the paused state, so the optional controls show only while playback is stopped.
        updateControlVisibility(isPaused)

        if (firstBind) videoView?.eventEmitter?.on(EventType.CUE_POINT, VideoTitleListener(this, 1))
    }

    /**
     * Pause playback
     */
    fun pausePlayback() {
        // Pauses, then keeps the controller on screen: a timeout of 0 with hiding disabled stops
        // it from hiding automatically.
        val bv = videoView
        bv?.pause()
        bv?.brightcoveMediaController?.show()
        bv?.brightcoveMediaController?.setShowHideTimeout(0)
        bv?.brightcoveMediaController?.setHideControllerEnable(false)
        // Usually true right after pause, so the enabled optional controls appear.
        val isPaused = bv?.isPlaying == false
        updateControlVisibility(isPaused)
    }

    /**
     * Stored only; the fullscreen button picks it up at the next setupClickListeners call.
     */
    fun setFullScreenListener(fullscreenClickListener: ResultListener) {
        this.fullScreenListener = fullscreenClickListener
    }

    fun setPIPLeftTopButtonListener(pipListener: PipLeftTopButtonListener) {
        this.pipLeftTopButtonListener = pipListener
    }


    /**
     * Changes only the flag; the speed button's visibility follows at the next
     * updateControlVisibility call.
     */
    fun setPlayBackSpeedControllerEnabled(enabled: Boolean) {
        playbackSpeedControllerEnabled = enabled
    }


    fun setVideoPlayingCallback(videoPlayingCallback: DeleteListener) {
        this.videoPlayingCallback = videoPlayingCallback
    }

    /**
     * Changes only the flag; the quality button's visibility follows at the next
     * updateControlVisibility call.
     */
    fun setVideoQualitySelectorEnabled(enabled: Boolean) {
        this.qualitySelectorEnabled = enabled
    }

    /**
     * Resume playback
     */
    fun resumePlayback() {
        // Undoes pausePlayback: playback starts, and the controller hides itself again after 3000
        // ms.
        val brightcoveVideoView = videoView
        brightcoveVideoView?.start()
        // Receives the state read immediately after start, which may still report not playing.
        videoPlayingCallback?.onDeleteFinished(brightcoveVideoView?.isPlaying == false)
        brightcoveVideoView?.brightcoveMediaController?.setShowHideTimeout(3000)
        brightcoveVideoView?.brightcoveMediaController?.setHideControllerEnable(true)
        // Asks the player to show its seek controls once auto-hide has been re-enabled.
        videoView?.eventEmitter?.emit(EventType.SHOW_SEEK_CONTROLS)

        brightcoveVideoView?.brightcoveMediaController?.show()
        // Usually false while playing, so the optional controls hide.
        val isPaused = brightcoveVideoView?.isPlaying == false
        updateControlVisibility(isPaused)
    }

    /**
     * Shows or hides the seek bar and the time views together; it does nothing without a binding
     * or a video view.
     */
    fun setControlsVisible(visible: Boolean) {
        if (viewBinding == null) return
        val b = viewBinding?.content1 != null
        if (b) {
            if (visible) {
                seekBar?.show()
                timeSeparatorView?.show()
                endTimeView?.show()
                currentTimeView?.show()
            } else {
                seekBar?.hide()
                timeSeparatorView?.hide()
                endTimeView?.hide()
                currentTimeView?.hide()
            }
        }
    }

    /**
     * Builds new listener objects on each call, so they carry the field values present at that
     * moment.
     */
    fun setupClickListeners() {
        viewBinding?.let { binding ->
            // Capture the activity and callbacks so the listeners can use them.
            val act = activity
            val fsCallback = fullScreenListener
            val pipCallback = pipLeftTopButtonListener
            val subTopicCallback = subTopicClickListener
            val videoView = binding.content1 as BrightcoveExoPlayerVideoView

            // Rewind and fast forward share SeekOnClickListener, told apart only by the second
            // argument.
            videoView.findViewById<ImageView>(R.id.rewind_button)?.apply {
                setOnClickListener(SeekOnClickListener(binding, 0))
            }
            // Set up fast forward button.
            videoView.findViewById<ImageView>(R.id.fast_forward_button)?.apply {
                setOnClickListener(SeekOnClickListener(binding, 1))
            }
            // Set up the sub‑topic icon.
            videoView.findViewById<ImageView>(R.id.iv_sub_topic)?.apply {
                setOnClickListener(ClickDispatcher(subTopicCallback, 13))
            }
            // Set up the video title.
            videoView.findViewById<TextView>(R.id.video_title)?.apply {
                // The title is set only when the current video has a name; otherwise the existing
                // text stays.
                currentVideo?.name?.let { text = it }
            }
            // Set up the fullscreen button.
            videoView.findViewById<ImageView>(R.id.fullscreen_button)?.apply {
                // The fullscreen listener receives the binding, the captured activity, the button
                // itself and both callbacks.
                setOnClickListener(FullScreenToggleListener(binding, act, this, fsCallback, subTopicCallback))
            }
            // Set up the PIP button.
            videoView.findViewById<ImageView>(R.id.pip_button_left_top)?.apply {
                setOnClickListener(ClickDispatcher(pipCallback, 14))
            }
        }

        // Handle playback speed.
        playbackSpeedButton?.setOnClickListener(PlayerControlsClickListener(this, 0))
        // Handle quality button.
        ((viewBinding?.content1 as BrightcoveExoPlayerVideoView?)
            ?.findViewById<View>(R.id.quality_button) as AppCompatButton)
            .setOnClickListener(PlayerControlsClickListener(this, 1))
        // Handle play button.
        playButton?.setOnClickListener(PlayerControlsClickListener(this, 2))
    }
    /**
     * Every caller passes the paused state, so a control shows only when its flag is on and
     * playback is paused. For example, with fullscreenEnabled true the button appears after a
     * pause and hides after a resume.
     */
    fun updateControlVisibility(visible: Boolean) {
        // Playback Speed Button
        if (playbackSpeedControllerEnabled && visible) {
            playbackSpeedButton?.show()
        } else {
            playbackSpeedButton?.hide()
        }

        // Quality Button
        val qualityButton = (viewBinding?.content1 as BrightcoveExoPlayerVideoView?)
            ?.findViewById<View>(R.id.quality_button) as AppCompatButton
        if (qualitySelectorEnabled && visible) {
            qualityButton.show()
        } else {
            qualityButton.hide()
        }

        // Fullscreen Button
        if (fullscreenEnabled && visible) {
            fullscreenButton?.show()
        } else {
            fullscreenButton?.hide()
        }

        // PiP Button
        if (pipEnabled && visible) {
            pipButton?.show()
        } else {
            pipButton?.hide()
        }

        // Current Time Top Right
        if (currentTimeTopRightEnabled && visible) {
            currentTimeTopRightView?.show()
        } else {
            currentTimeTopRightView?.hide()
        }

        // Rewind / Fast Forward
        if (rewindEnabled && visible) {
            rewindButton?.show()
            fastForwardButton?.show()
        } else {
            rewindButton?.hide()
            fastForwardButton?.hide()
        }
        // The seek bar and time views follow only the paused state; no flag governs them.
        setControlsVisible(visible)
    }

}
