/*
 * Shows a meeting's waiting-room video inside the join flow, switching between a loading spinner,
 * a failure message with a reload button, and an ExoPlayer playing the downloaded file.
 * updateWaitingRoomVideo chooses the state from the splash data's download status, and download
 * percentages arrive through UiCommandHandler, which is registered on attach and unregistered on
 * detach. Playback position, media item index, play-when-ready, mute flag and volume are kept in
 * the ConfDataHelper singleton. releasePlayer writes them there, and initViews and
 * initializePlayer read them back, so a new instance of the view resumes where the last player
 * stopped. Becoming visible rebuilds the player from the remembered path, and any other visibility
 * releases it.
 */
package com.belrozo.videobox.newjoinflow.waitingview.oldui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import b7.z_2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerView;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;

import java.lang.ref.Reference;
import java.util.HashSet;
import java.util.List;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;

import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackException;

import com.google.android.exoplayer2.source.TrackGroupArray;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.EventTracker;
import us.zoom.proguard.AudioStreamUtil;
import us.zoom.proguard.UiCmdListenerUtil;
import us.zoom.proguard.BaseUICmdHandler;
import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.UICommand;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

import com.google.android.exoplayer2.audio.AudioAttributes;

public class ZmJoinFlowVideoView extends LinearLayout
        implements View.OnClickListener, Player.Listener {
    private static final String TAG = "ZmJoinFlowVideoView";

    /**
     * Command types the handler is registered for; only download-progress updates are observed.
     */
    private static final HashSet<ZmConfUICmdType> observedCmds = new HashSet<>();

    static {
        observedCmds.add(ZmConfUICmdType.WAITING_ROOM_VIDEO_DOWNLOADING_PROGRESS);
    }

    /**
     * Playback state restored from ConfDataHelper in initViews and written back in releasePlayer,
     * then used by seekTo and setPlayWhenReady when the next player is built.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * Path of the last downloaded video, kept so onVisibilityChanged can rebuild the player; while
     * empty, initializePlayer returns at once.
     */
    private String videoPath = "";
    /**
     * Last percent shown; updateDownloadProgress skips a repeat of it, and retryDownload resets it
     * to 0 so the new download's reports are applied again.
     */
    private int downloadPercent = 0;
    private int playerState = 0;

    /**
     * savedVolume is the level last applied to the player, volumeBeforeMute the level restored on
     * unmute; e.g. at 0.8, muting stores 0.8 and sets 0, and unmuting sets 0.8 again.
     */
    private float savedVolume = 0.0f;
    private float volumeBeforeMute = 0.0f;

    private PlayerView playerView = null;
    private ProgressBar loadingProgress;
    private ExoPlayer player = null;
    private PlayerControlView playerController;
    private ImageButton muteButton;
    private View reloadButton;
    private TextView statusText;
    private ZMCommonTextView titleView;

    private UiCommandHandler uiCommandHandler;


    /**
     * Every constructor ends in initViews, so child lookups and restored state are ready before
     * any update call.
     */
    public ZmJoinFlowVideoView(Context context) {
        super(context);
        initViews();
    }

    public ZmJoinFlowVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ZmJoinFlowVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ZmJoinFlowVideoView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Each lookup below can return null, which is why every later use of these fields is
        // null-checked.
        inflate(getContext(), R.layout.zm_new_joinflow_video, this);
        titleView = findViewById(R.id.tvWebTitle);
        playerView = findViewById(R.id.video_view);
        statusText = findViewById(R.id.tvVidoeStatus);
        reloadButton = findViewById(R.id.btnReloadVideo);
        if (playerView != null) {
            // The controller is searched inside the player view, so mute button and time bar exist
            // only when the player view does.
            playerController = playerView.findViewById(R.id.exo_controller);
        }
        if (playerController != null) {
            muteButton = (ImageButton) (playerController.findViewById(R.id.btnMute));
            // consume all touches so the progress bar cannot be dragged
            ((DefaultTimeBar) playerView.findViewById(R.id.exo_progress)).setOnTouchListener(
                    new View.OnTouchListener() {
                        @SuppressLint("ClickableViewAccessibility")
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return true;
                        }
                    });
            if (muteButton != null) {
                muteButton.setOnClickListener(this);
                updateMuteButton();
            }
        }
        loadingProgress = findViewById(R.id.pbLoadingVidoe);
        if (reloadButton != null) {
            reloadButton.setOnClickListener(this);
        }
        // Reads the state saved by the last releasePlayer, so a recreated view seeks to the
        // earlier position instead of restarting.
        currentWindow = ConfDataHelper.getInstance().getCurrentWindow();
        playbackPosition = ConfDataHelper.getInstance().getPlaybackPosition();
        playWhenReady = ConfDataHelper.getInstance().isPlayWhenReady();
        ZMLog.d(TAG, "mCurrentWindow ==%d", currentWindow);
        ZMLog.d(TAG, "mPlaybackPosition ==%d", playbackPosition);
    }

    /**
     * Title and player visibility are always updated, then the download status picks the UI:
     * status 2 with path "/v.mp4" builds a player on it, status 3 or status 2 with an empty path
     * shows the failure text and reload button, status 1 shows the loading text; any other status
     * leaves those widgets as they were.
     */
    public void updateWaitingRoomVideo(ConfAppProtos.CmmWaitingRoomSplashData waitingRoomSplashData) {
        ZMLog.d(TAG, "updateWaitingByPlayVideo waitingRoomSplashData==" + waitingRoomSplashData.toString());
        if (playerView != null) {
            playerView.setVisibility(VISIBLE);
        }
        if (titleView != null) {
            String tileText = waitingRoomSplashData.getTitle();
            titleView.setText(StringUtil.safeString(tileText));
        }
        String vidoePath = waitingRoomSplashData.getVideoPath();
        ZMLog.d(TAG, "vidoePath= " + vidoePath);
        ZMLog.d(TAG, "getVideoDownloadStatus= " + waitingRoomSplashData.getVideoDownloadStatus());
        int videoDownloadStatus = waitingRoomSplashData.getVideoDownloadStatus();
        // 1: downloading, 2: downloaded, 3: failed
        if (videoDownloadStatus == 2
                && !StringUtil.isEmptyOrNull(vidoePath)) {
            // Releasing first saves the old player's position into the fields that
            // initializePlayer seeks to, and forces a new player rather than reuse of the old one.
            releasePlayer();
            videoPath = vidoePath;
            initializePlayer(vidoePath);
        } else if (videoDownloadStatus == 3
                || (videoDownloadStatus == 2
                && StringUtil.isEmptyOrNull(vidoePath))) {
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.GONE);
            }
            if (statusText != null) {
                statusText.setVisibility(VISIBLE);
            }
            if (statusText != null) {
                statusText.setTextColor(getResources().getColor(R.color.zm_v1_white));
                statusText.setText(getResources().getString(R.string.zm_msg_waiting_meeting_video_failed_297193));
            }
            if (reloadButton != null) {
                reloadButton.setVisibility(VISIBLE);
            }
        } else if (videoDownloadStatus == 1) {
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.VISIBLE);
            }
            if (statusText != null) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(getResources().getColor(R.color.zm_text_dim));
                statusText.setText(getResources().getString(R.string.zm_msg_waiting_meeting_video_loading_297193));
            }
        }
    }

    /**
     * Example: reports of 40 then 40 update the bar once; the bar is set only in the waiting room
     * and while the spinner is visible, though the percent is stored either way.
     */
    public void updateDownloadProgress(int percent) {
        if (percent == downloadPercent) {
            return;
        }
        downloadPercent = percent;
        ZMLog.d(TAG, "percent ==%d", percent);
        if (ConfDataHelper.getInstance().isWaingRoom() && loadingProgress != null && loadingProgress.getVisibility() == VISIBLE) {
            loadingProgress.setProgress(downloadPercent);
        }
    }

    /**
     * The mute flag lives in ConfDataHelper, so it survives player rebuilds; the tracking event
     * picks its code by the flag before it flips, and without a player only that event is sent.
     */
    private void toggleMute() {
        ZMLog.d(TAG, "onClickMute ");
        EventTracker.trackEvent(
                ConfDataHelper.getInstance().isMuted() ? 561 : 311, 109);
        if (player != null) {
            if (ConfDataHelper.getInstance().isMuted()) {
                savedVolume = volumeBeforeMute;
                player.setVolume(savedVolume);
                ConfDataHelper.getInstance().setIsMuted(false);
                ConfDataHelper.getInstance().setCurrentVolume(savedVolume);
            } else {
                // Muting also stores 0 as the shared current volume, so a player built later in
                // initializePlayer starts silent until unmuted.
                volumeBeforeMute = player.getVolume();
                savedVolume = 0;
                player.setVolume(0);
                ConfDataHelper.getInstance().setIsMuted(true);
                ConfDataHelper.getInstance().setCurrentVolume(0);
            }
            updateMuteButton();
        }
    }

    /**
     * Asks the conference instance to download the video again and returns the UI to its loading
     * look, hiding the reload button until a new failure status shows it.
     */
    private void retryDownload() {
        ConfinstManager.getInstance().getDefaultConfInst().requestToDownloadWaitingRoomVideo();
        if (loadingProgress != null) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
        if (statusText != null) {
            statusText.setVisibility(View.VISIBLE);
        }
        if (reloadButton != null) {
            reloadButton.setVisibility(View.GONE);
        }
        downloadPercent = 0;
    }

    /**
     * Builds the ExoPlayer only when none exists and otherwise reuses it, then binds it to the
     * view, loads the path as a single media item and restores the saved position before prepare.
     */
    private void initializePlayer(String vidoePath) {
        ZMLog.d(TAG, "initializePlayer");
        if (StringUtil.isEmptyOrNull(vidoePath)) {
            return;
        }
        if (player == null) {
            z_2 playerBuilder = new z_2(getContext(), 29);
            player = playerBuilder.t();
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(3).setFlags(0).setUsage(1).setAllowedCapturePolicy(1).setSpatializationBehavior(0).build();
            player.setAudioAttributes(audioAttributes, false);
        }
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView.setPlayer(player);
            Uri uri = Uri.parse(vidoePath);
            MediaItem mediaItem = MediaItem.fromUri(uri);
            player.addListener(this);
            player.setMediaItem(mediaItem);
            player.setPlayWhenReady(playWhenReady);
            // Seeking to the saved media item index and content position resumes playback from
            // where releasePlayer captured it.
            player.seekTo(currentWindow, playbackPosition);
            player.prepare();
            player.setRepeatMode(1);
            if (loadingProgress != null) {
                loadingProgress.setVisibility(GONE);
            }
            if (statusText != null) {
                statusText.setVisibility(GONE);
            }
            // set volume
            if (player.getVolume() != 0) {
                volumeBeforeMute = player.getVolume();
            }
            savedVolume = ConfDataHelper.getInstance().getCurrentVolume();
            player.setVolume(savedVolume);
            // In the waiting room the meeting audio is stopped and routed so the video's sound is
            // heard.
            if (ConfDataHelper.getInstance().isWaingRoom()) {
                resetAudioRoute();
            }
        }
    }

    /**
     * Captures play-when-ready, content position and media item index into the fields and
     * ConfDataHelper, then detaches and frees the player; with no player it only resets
     * playerState, so a repeated call leaves the saved values unchanged.
     */
    public void releasePlayer() {
        ZMLog.d(TAG, "releasePlayer");
        playerState = 0;
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            ConfDataHelper.getInstance().setIsPlayWhenReady(playWhenReady);
            ZMLog.d(TAG, "releasePlayer mPlayWhenReady= " + playWhenReady);
            playbackPosition = player.getContentPosition();
            currentWindow = player.getCurrentMediaItemIndex();
            ZMLog.d(TAG, "releasePlayer mPlaybackPosition= " + playbackPosition);
            ConfDataHelper.getInstance().setCurrentWindow(currentWindow);
            ConfDataHelper.getInstance().setPlaybackPosition(playbackPosition);
            player.removeListener(this);
            player.release();
            player = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The handler is created once and pointed back at this view on later attaches, then
        // registered for observedCmds.
        if (uiCommandHandler == null) {
            uiCommandHandler = new UiCommandHandler(this);
        } else {
            uiCommandHandler.setTarget(this);
        }
        if (uiCommandHandler != null) {
            UiCmdListenerUtil.registerListener(this, ZmUISessionType.View, uiCommandHandler, observedCmds);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Releasing here saves the playback state before the view leaves the window.
        releasePlayer();
        ZMLog.d(TAG, "onDetachedFromWindow ==%d");
        if (uiCommandHandler != null) {
            // Calls registerListener with the same handler and command set plus a true flag,
            // pairing with the registration made in onAttachedToWindow.
            UiCmdListenerUtil.registerListener(this, ZmUISessionType.View, uiCommandHandler, observedCmds, true);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Icon and content description follow the shared mute flag, with the description naming the
     * action a tap would take; each call also logs a mute or unmute tracking event, and nothing
     * changes without a conference context.
     */
    private void updateMuteButton() {
        if (muteButton == null) {
            return;
        }
        IDefaultConfContext confContext = ConfinstManager.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        if (ConfDataHelper.getInstance().isMuted()) {
            muteButton.setImageResource(R.drawable.zm_icon_mute);
            muteButton.setContentDescription(getResources().getString(R.string.zm_mi_unmute));
            ZoomLogEventTracking.eventTrackWaitingRoomMute(confContext.getMeetingId());
        } else {
            muteButton.setImageResource(R.drawable.zm_icon_unmute);
            muteButton.setContentDescription(getResources().getString(R.string.zm_mi_mute));
            ZoomLogEventTracking.eventTrackWaitingRoomUnmute(confContext.getMeetingId());
        }
    }

    /**
     * Stops the meeting's audio and playout, switches the system audio mode to normal and the
     * stream type to music; exceptions are only logged.
     */
    private void resetAudioRoute() {
        try {
            AudioSessionMgr audioSessionMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
            if (audioSessionMgr != null) {
                audioSessionMgr.stopAudio();
                audioSessionMgr.stopPlayout();
            }
            AudioManager audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                ZMLog.d(TAG, "Could not set audio mode - no audio manager");
                return;
            }
            audioManager.setMode(AudioManager.MODE_NORMAL);
            AudioStreamUtil.setStreamType(AudioManager.STREAM_MUSIC);
        }
        catch (Exception e) {
            ZMLog.d(TAG, "AudioManager - exception");
        }
        // Runs after the try block completes or throws, but not after the early return for a
        // missing AudioManager, which leaves the method.
        AudioSessionMgr audioSessionMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (audioSessionMgr != null) {
            audioSessionMgr.setLoudSpeakerStatus(true);
        }
    }

    /**
     * Static handler that reaches the view through the base class's mRef reference instead of
     * holding it strongly.
     */
    public static class UiCommandHandler extends BaseUICmdHandler<ZmJoinFlowVideoView> {

        public UiCommandHandler(ZmJoinFlowVideoView view) {
            super(view);
        }

        @Override
        public <T> boolean handleUICommand(UICommand<T> uiCmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", uiCmd.toString());

            // Either the reference or its referent can be gone once the view is discarded; both
            // cases end handling with false.
            Reference<ZmJoinFlowVideoView> ref = this.mRef;
            if (ref == null) {
                return false;
            }

            ZmJoinFlowVideoView view = ref.get();
            if (view == null) {
                return false;
            }

            ZmConfUICmdType type = uiCmd.getKey().getType();
            T data = uiCmd.getData();
            if (type == ZmConfUICmdType.WAITING_ROOM_VIDEO_DOWNLOADING_PROGRESS) {
                // Progress data that is not an Integer is ignored; every path returns false.
                if (data instanceof Integer) {
                    view.updateDownloadProgress((Integer) data);
                }
            }
            return false;
        }
    }


    //********** Player.Listener  ************

    @Override
    public void onPlaybackStateChanged(int state) {
        // Maps the state code to a log label; for buffering and ready the player view is set GONE
        // and then VISIBLE in the same call, while idle, ended and unknown states are only logged.
        if (playerView == null) {
            return;
        }
        String stateString;
        switch (state) {
            case 1:
                stateString = "ExoPlayer.STATE_IDLE      -";
                break;
            case 2:
                stateString = "ExoPlayer.STATE_BUFFERING -";
                playerView.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                break;
            case 3:
                stateString = "ExoPlayer.STATE_READY     -";
                playerView.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                break;
            case 4:
                stateString = "ExoPlayer.STATE_ENDED     -";
                break;
            default:
                stateString = "UNKNOWN_STATE             -";
                break;
        }
        ZMLog.d(TAG, "changed state to " + stateString);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Sends a play or pause tracking event with the meeting id; nothing is sent without a
        // conference context.
        ConfinstManager manager = ConfinstManager.getInstance();
        IDefaultConfContext context = manager.getDefaultConfContext();
        if (context == null) {
            return;
        }
        if (isPlaying) {
            ZoomLogEventTracking.eventTrackWaitingRoomPlay(context.getMeetingId());
        } else {
            ZoomLogEventTracking.eventTrackWaitingRoomPause(context.getMeetingId());
        }
    }

    @Override
    public void onClick(View v) {
        ZMLog.d(TAG, "onClick state to ");
        // Both buttons were given this listener in initViews; clicks from any other id are
        // ignored.
        int id = v.getId();
        if (id == R.id.btnMute) {
            toggleMute();
        } else if (id == R.id.btnReloadVideo) {
            retryDownload();
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // Android also calls this when an ancestor's visibility changes, so hiding a parent
        // releases the player too.
        super.onVisibilityChanged(changedView, visibility);
        ZMLog.d(TAG, "onVisibilityChanged ==%d", visibility);
        if (visibility == VISIBLE) {
            if (playerView != null) {
                // Controls auto-hide after 5000 ms; initializePlayer does nothing until a
                // downloaded video path has been stored.
                playerView.setControllerShowTimeoutMs(5000);
                initializePlayer(videoPath);
            }
        } else {
            releasePlayer();
        }
    }

    /**
     * From here the listener callbacks have empty bodies, so these player events change neither
     * the UI nor the saved playback state.
     */
    @Override
    public void onEvents(Player player2, Player.Events events) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                                        Player.PositionInfo newPosition, int reason) {

    }

    @Deprecated
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    public void onTracksInfoChanged(Tracks tracksInfo) {
    }

    @Deprecated
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Deprecated
    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Deprecated
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Deprecated
    public void onSeekProcessed() {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

}
