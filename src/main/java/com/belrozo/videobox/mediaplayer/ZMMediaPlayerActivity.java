/*
 * Plays one video whose path or URI arrives as an Intent extra, full screen, with a back button.
 * onCreate reads the path and wires the controls; initializePlayer builds and starts the
 * ExoPlayer, and releasePlayer tears it down after saving the play-when-ready flag, media item
 * index and content position, so the next initializePlayer resumes at the same spot. When
 * ZmOsUtils.isAtLeastN holds, the player lives from onStart to onStop; otherwise it lives from
 * onResume to onPause. The nested PlaybackListener only logs playback state changes.
 */
package com.belrozo.videobox.mediaplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import b7.z_2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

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
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.proguard.ActivityLauncher;
import us.zoom.proguard.FormatUtil;
import us.zoom.proguard.StringUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import com.google.android.exoplayer2.audio.AudioAttributes;

public class ZMMediaPlayerActivity extends ZMActivity implements PlayerControlView.VisibilityListener, View.OnClickListener {
    public static final String EXTRA_VIDEO_PATH = "args_video_path";
    private static final String TAG = "ZMMediaPlayerActivity";
    private ImageButton backButton;
    /**
     * Saved by releasePlayer and reapplied by initializePlayer; it starts true, so the first start
     * plays as soon as the media is ready.
     */
    private boolean playWhenReady = true;
    private PlayerView playerView;
    private PlaybackListener playerListener;
    private View panelTop;
    private String videoPath;
    /**
     * Null whenever no player is live: initializePlayer creates one only while this is null, and
     * releasePlayer sets it back to null after release.
     */
    private ExoPlayer player = null;
    /**
     * Together with playbackPosition this is the resume point: 0 and 0 on first start, then
     * whatever releasePlayer read. For example, if playback stopped at 42 s in the first item, the
     * next initializePlayer calls seekTo(0, 42000).
     */
    private int mediaItemIndex = 0;
    private long playbackPosition = 0;

    /**
     * Player listener whose callbacks all do nothing except onPlaybackStateChanged, which logs the
     * new state; its private constructor means only this activity creates it, once in onCreate.
     */
    public static class PlaybackListener implements Player.Listener {
        @Override // t8.f2_2
        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        }

        @Override // t8.f2_2
        public void onAudioSessionIdChanged(int i) {
        }

        @Override // t8.f2_2
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        }

        @Override // t8.f2_2
        public void onCues(List list) {
        }

        @Override // t8.f2_2
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        @Override // t8.f2_2
        public void onDeviceVolumeChanged(int i, boolean muted) {
        }

        @Override // t8.f2_2
        public void onEvents(Player eventPlayer, Player.Events events) {
        }

        @Override // t8.f2_2
        public void onIsLoadingChanged(boolean isLoading) {
        }

        @Override // t8.f2_2
        public void onIsPlayingChanged(boolean isPlaying) {
        }

        public void onMaxSeekToPreviousPositionChanged(long j) {
        }

        @Override // t8.f2_2
        public void onMediaItemTransition(MediaItem mediaItem, int i) {
        }

        @Override // t8.f2_2
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        @Override // t8.f2_2
        public void onMetadata(Metadata metadata) {
        }

        @Override // t8.f2_2
        public void onPlayWhenReadyChanged(boolean playWhenReady, int i) {
        }

        @Override // t8.f2_2
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override // t8.f2_2
        public void onPlaybackStateChanged(int i) {
            // States 1 to 4 map to the four labels and any other value logs UNKNOWN_STATE; for
            // example, state 3 logs the STATE_READY label.
            ZMLog.d(ZMMediaPlayerActivity.TAG, FormatUtil.concat("changed state to ", i != 1 ? i != 2 ? i != 3 ? i != 4 ? "UNKNOWN_STATE             -" : "ExoPlayer.STATE_ENDED     -" : "ExoPlayer.STATE_READY     -" : "ExoPlayer.STATE_BUFFERING -" : "ExoPlayer.STATE_IDLE      -"));
        }

        @Override // t8.f2_2
        public void onPlaybackSuppressionReasonChanged(int i) {
        }

        @Override // t8.f2_2
        public void onPlayerError(PlaybackException error) {
        }

        @Override // t8.f2_2
        public void onPlayerErrorChanged(PlaybackException error) {
        }

        @Override // t8.f2_2
        @Deprecated
        public void onPlayerStateChanged(boolean playWhenReady, int i) {
        }

        @Override // t8.f2_2
        public void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {
        }

        @Override // t8.f2_2
        @Deprecated
        public void onPositionDiscontinuity(int i) {
        }

        @Override // t8.f2_2
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        }

        @Override // t8.f2_2
        public void onRenderedFirstFrame() {
        }

        @Override // t8.f2_2
        public void onRepeatModeChanged(int i) {
        }

        public void onSeekBackIncrementChanged(long j) {
        }

        public void onSeekForwardIncrementChanged(long j) {
        }

        @Deprecated
        public void onSeekProcessed() {
        }

        @Override // t8.f2_2
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override // t8.f2_2
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        }

        @Override // t8.f2_2
        public void onSurfaceSizeChanged(int i, int i2) {
        }

        @Override // t8.f2_2
        public void onTimelineChanged(Timeline timeline, int i) {
        }

        @Override // t8.f2_2
        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        }

        public void onTracksInfoChanged(Tracks tracksInfo) {
        }

        @Override // t8.f2_2
        public void onVideoSizeChanged(VideoSize videoSize) {
        }

        @Override // t8.f2_2
        public void onVolumeChanged(float f) {
        }

        @Deprecated
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override // t8.f2_2
        @Deprecated
        public void onLoadingChanged(boolean isLoading) {
        }

        private PlaybackListener() {
        }
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        PlayerView playerView = this.playerView;
        if (playerView != null) {
            // Applies a fixed set of system UI visibility flags to the player view; the call is
            // skipped if the layout had no player view.
            playerView.setSystemUiVisibility(4871);
        }
    }

    private void initializePlayer() {
        // Only builds a player when none exists; the steps below run on every call and set the
        // media item and the saved position again.
        if (this.player == null) {
            z_2 playerBuilder = new z_2(this, 29);
            playerBuilder.K();
            playerBuilder.L();
            this.player = playerBuilder.t();
        }
        PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.setPlayer(this.player);
        }
        // The path comes from the launching Intent; both launch methods refuse to start the
        // activity with an empty path.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(this.videoPath));
        PlaybackListener playbackListener = this.playerListener;
        if (playbackListener != null) {
            this.player.addListener(playbackListener);
        }
        this.player.setMediaItem(mediaItem);
        this.player.setPlayWhenReady(this.playWhenReady);
        // Seeking before prepare makes loading begin at the saved item and position instead of at
        // the start.
        this.player.seekTo(this.mediaItemIndex, this.playbackPosition);
        this.player.prepare();
    }

    /**
     * Does nothing for a null activity or an empty path; this overload sets no Intent flags.
     */
    public static void launch(Activity activity, String str) {
        if (activity != null) {
            if (StringUtil.isEmpty(str)) return;
            Intent intent = new Intent(activity, ZMMediaPlayerActivity.class);
            intent.putExtra(EXTRA_VIDEO_PATH, str);
            ActivityLauncher.startActivity(activity, intent);
        }
    }

    private void releasePlayer() {
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // All three values are read before release, because the player is discarded right
            // after; initializePlayer restores them later.
            this.playWhenReady = currentPlayer.getPlayWhenReady();
            this.playbackPosition = this.player.getContentPosition();
            this.mediaItemIndex = this.player.getCurrentMediaItemIndex();
            PlaybackListener playbackListener = this.playerListener;
            if (playbackListener != null) {
                this.player.removeListener(playbackListener);
            }
            this.player.release();
            // Clearing the reference is what lets onResume and initializePlayer see that a new
            // player must be built.
            this.player = null;
        }
    }

    @Override
    public void onVisibilityChange(int i) {
        View view = this.panelTop;
        if (view != null) {
            // Copies the controller's visibility value to the top panel, so the panel with the
            // back button appears and hides together with the playback controls.
            view.setVisibility(i);
        }
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view given this listener, and clicks on any other view are
        // ignored.
        if (view == this.backButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_media_player);
        Intent intent = getIntent();
        // Without an Intent there is no video path, so the activity closes at once.
        if (intent == null) {
            finish();
            return;
        }
        this.videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH);
        this.panelTop = findViewById(R.id.panelTop);
        this.backButton = (ImageButton) findViewById(R.id.btnBack);
        PlayerView playerView = (PlayerView) findViewById(R.id.playerView);
        this.playerView = playerView;
        if (playerView != null) {
            playerView.setControllerVisibilityListener(this);
        }
        ImageButton imageButton = this.backButton;
        if (imageButton != null) {
            imageButton.setOnClickListener(this);
        }
        // Created here, before onStart or onResume can build the player, so initializePlayer finds
        // it set and attaches it.
        this.playerListener = new PlaybackListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When isAtLeastN holds, release is left to onStop, so playback continues through a pause
        // while the activity stays started.
        if (ZmOsUtils.isAtLeastN()) {
            return;
        }
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
        // When isAtLeastN holds, onStart has already built the player; otherwise a player is built
        // here only after a release in onPause has cleared it.
        if (ZmOsUtils.isAtLeastN() || this.player != null) {
            return;
        }
        initializePlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with releasePlayer in onStop, so each start builds a fresh player at the saved
        // position.
        if (ZmOsUtils.isAtLeastN()) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (ZmOsUtils.isAtLeastN()) {
            releasePlayer();
        }
    }

    /**
     * Does nothing for a null context or an empty path; unlike the Activity overload, it sets an
     * explicit flag value on the Intent before starting it.
     */
    public static void launch(Context context, String str) {
        if (context != null) {
            if (StringUtil.isEmpty(str)) return;
            Intent intent = new Intent(context, ZMMediaPlayerActivity.class);
            intent.putExtra(EXTRA_VIDEO_PATH, str);
            intent.setFlags(268435456);
            ActivityLauncher.startActivity(context, intent);
        }
    }
}
