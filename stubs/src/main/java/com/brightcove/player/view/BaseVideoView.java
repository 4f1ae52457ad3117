// Stand-in for com.brightcove.player.view.BaseVideoView of the Brightcove Player SDK (not served).
// A FrameLayout that shows the served ExoPlayer 2.19.1 (through exoplayer-ui's StyledPlayerView),
// plays the Video given to add(), and reports player events on its EventEmitter: play/pause,
// progress, cue points reached, completion, configuration changes and full-screen requests.
package com.brightcove.player.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Video;
import com.brightcove.player.playback.MediaPlayback;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a StyledPlayerView, with its built-in controls off, for the ExoPlayer of the display
 * component. setCurrent and start go through attachedPlayer, which binds the player to the view
 * and adds the listener whenever the view's player differs; the other calls use peekExoPlayer and
 * do nothing while no player exists. Player callbacks become DID_PLAY, DID_PAUSE, COMPLETED and
 * ERROR events. While the player is playing, a main-thread task emits PROGRESS every 500 ms. It
 * also emits CUE_POINT for cue points after the last reported position and up to the current one.
 * A new video resets that start point to -1, so a cue point at 0 fires. seekTo moves the start
 * point to the seek target, so cue points skipped by a seek are not emitted. Tapping the view
 * toggles the media controller. ENTER_FULL_SCREEN and EXIT_FULL_SCREEN set a flag and emit the
 * matching DID_ event.
 */
public abstract class BaseVideoView extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 500L;

    protected final EventEmitter eventEmitter = new EventEmitterImpl();
    protected final ExoPlayerVideoDisplayComponent videoDisplay;
    private final StyledPlayerView playerView;
    private final List<Video> videos = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BrightcoveMediaController mediaController;
    private boolean fullScreen;
    private long lastProgressPosition = -1L;
    private boolean progressScheduled;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            eventEmitter.emit(isPlaying ? EventType.DID_PLAY : EventType.DID_PAUSE);
            if (isPlaying) {
                scheduleProgress();
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_ENDED) {
                eventEmitter.emit(EventType.COMPLETED);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("error", error);
            properties.put("errorMessage", error.getMessage());
            eventEmitter.emit(EventType.ERROR, properties);
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            progressScheduled = false;
            ExoPlayer player = videoDisplay.peekExoPlayer();
            if (player == null) {
                return;
            }
            long position = player.getCurrentPosition();
            Map<String, Object> properties = new HashMap<>();
            properties.put("playheadPosition", position);
            properties.put("duration", player.getDuration());
            eventEmitter.emit(EventType.PROGRESS, properties);
            emitReachedCuePoints(lastProgressPosition, position);
            lastProgressPosition = position;
            if (player.isPlaying()) {
                scheduleProgress();
            }
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoDisplay = new ExoPlayerVideoDisplayComponent(context);
        playerView = new StyledPlayerView(context);
        playerView.setUseController(false);
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaController != null) {
                    mediaController.toggle();
                }
            }
        });
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoDisplay.setRenderView(new RenderView(playerView.getVideoSurfaceView(), new RenderView.PlayerSource() {
            @Override
            public ExoPlayer currentPlayer() {
                return videoDisplay.peekExoPlayer();
            }
        }));
        eventEmitter.on(EventType.ENTER_FULL_SCREEN, new EventListener() {
            @Override
            public void processEvent(Event event) {
                fullScreen = true;
                eventEmitter.emit(EventType.DID_ENTER_FULL_SCREEN);
            }
        });
        eventEmitter.on(EventType.EXIT_FULL_SCREEN, new EventListener() {
            @Override
            public void processEvent(Event event) {
                fullScreen = false;
                eventEmitter.emit(EventType.DID_EXIT_FULL_SCREEN);
            }
        });
    }

    private ExoPlayer attachedPlayer() {
        ExoPlayer player = videoDisplay.getExoPlayer();
        if (playerView.getPlayer() != player) {
            playerView.setPlayer(player);
            player.addListener(playerListener);
        }
        return player;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public ExoPlayerVideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public MediaPlayback<ExoPlayer> getPlayback() {
        return new MediaPlayback<ExoPlayer>() {
            @Override
            public ExoPlayer getPlayer() {
                return videoDisplay.peekExoPlayer();
            }

            @Override
            public void destroyPlayer() {
                playerView.setPlayer(null);
                videoDisplay.release();
            }
        };
    }

    /** Adds a video to the list; the first one becomes the current video. */
    public void add(Video video) {
        if (video == null) {
            return;
        }
        videos.add(video);
        if (videos.size() == 1) {
            setCurrent(video);
        }
    }

    private void setCurrent(Video video) {
        attachedPlayer();
        videoDisplay.setVideo(video);
        lastProgressPosition = -1L;
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", video);
        eventEmitter.emit(EventType.DID_SET_VIDEO, properties);
    }

    public Video getCurrentVideo() {
        return videoDisplay.getCurrentVideo();
    }

    public List<Video> getList() {
        return new ArrayList<>(videos);
    }

    /** Removes every video and stops playback. */
    public void clear() {
        videos.clear();
        ExoPlayer player = videoDisplay.peekExoPlayer();
        if (player != null) {
            player.stop();
            player.clearMediaItems();
        }
        videoDisplay.setVideo(null);
    }

    public void start() {
        if (videos.isEmpty()) {
            return;
        }
        ExoPlayer player = attachedPlayer();
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        eventEmitter.emit(EventType.PLAY);
        player.play();
    }

    public void pause() {
        ExoPlayer player = videoDisplay.peekExoPlayer();
        if (player != null) {
            eventEmitter.emit(EventType.PAUSE);
            player.pause();
        }
    }

    public void stopPlayback() {
        ExoPlayer player = videoDisplay.peekExoPlayer();
        if (player != null) {
            player.stop();
            eventEmitter.emit(EventType.STOP);
        }
    }

    public void seekTo(long positionMs) {
        ExoPlayer player = videoDisplay.peekExoPlayer();
        if (player != null) {
            player.seekTo(Math.max(0L, positionMs));
            Map<String, Object> properties = new HashMap<>();
            properties.put("seekPosition", positionMs);
            eventEmitter.emit(EventType.DID_SEEK_TO, properties);
            lastProgressPosition = positionMs;
        }
    }

    public boolean isPlaying() {
        ExoPlayer player = videoDisplay.peekExoPlayer();
        return player != null && player.isPlaying();
    }

    public long getCurrentPositionLong() {
        return videoDisplay.getPlayerCurrentPosition();
    }

    public long getDurationLong() {
        ExoPlayer player = videoDisplay.peekExoPlayer();
        return player != null && player.getDuration() > 0 ? player.getDuration() : 0L;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setMediaController(BrightcoveMediaController controller) {
        if (mediaController != null && mediaController != controller) {
            mediaController.removeListeners();
            mediaController.detach();
        }
        mediaController = controller;
    }

    public BrightcoveMediaController getBrightcoveMediaController() {
        return mediaController;
    }

    private void scheduleProgress() {
        if (!progressScheduled) {
            progressScheduled = true;
            handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
        }
    }

    /** Emits CUE_POINT with the cue points passed between two playhead positions. */
    private void emitReachedCuePoints(long from, long to) {
        Video video = videoDisplay.getCurrentVideo();
        if (video == null || to <= from) {
            return;
        }
        ArrayList<CuePoint> reached = new ArrayList<>();
        for (CuePoint cuePoint : video.getCuePoints()) {
            if (cuePoint.getPositionLong() > from && cuePoint.getPositionLong() <= to) {
                reached.add(cuePoint);
            }
        }
        if (!reached.isEmpty()) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("cue_points", reached);
            properties.put("startTime", from);
            properties.put("endTime", to);
            eventEmitter.emit(EventType.CUE_POINT, properties);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Map<String, Object> properties = new HashMap<>();
        properties.put("configuration", newConfig);
        eventEmitter.emit(EventType.CONFIGURATION_CHANGED, properties);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(progressTask);
        progressScheduled = false;
        super.onDetachedFromWindow();
    }
}
