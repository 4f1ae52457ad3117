// Stand-in for com.brightcove.player.mediacontroller.BrightcoveMediaController of the Brightcove
// Player SDK (not served). It inflates the given controller layout over the video view, keeps the
// layout's BrightcoveSeekBar and the "current_time" / "end_time" text views (looked up by name, as
// the SDK's own ids are) in step with playback, seeks when the bar is dragged, and shows/hides
// itself with an optional timeout.
package com.brightcove.player.mediacontroller;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BaseVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Wires only the seek bar and the two time views; the SDK's controller also drives the layout's
 * play, rewind, full-screen and caption buttons, which this stub leaves without handlers.
 */
public class BrightcoveMediaController {
    private static final long UPDATE_INTERVAL_MS = 500L;

    private final BaseVideoView videoView;
    private final View controllerView;
    private final BrightcoveSeekBar seekBar;
    private final TextView currentTime;
    private final TextView endTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<int[]> tokens = new ArrayList<>();
    private final List<String> tokenTypes = new ArrayList<>();
    private int showHideTimeout = 3000;
    private boolean hideControllerEnabled = true;
    private boolean trackingTouch;
    private boolean removed;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            if (hideControllerEnabled) {
                hide();
            }
        }
    };

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (removed) {
                return;
            }
            update();
            handler.postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        this.videoView = videoView;
        controllerView = LayoutInflater.from(videoView.getContext()).inflate(layoutId, videoView, false);
        videoView.addView(controllerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        seekBar = findSeekBar(controllerView);
        currentTime = findTextByName("current_time");
        endTime = findTextByName("end_time");
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser && currentTime != null) {
                        currentTime.setText(formatTime(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    trackingTouch = true;
                    handler.removeCallbacks(hideTask);
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    trackingTouch = false;
                    BrightcoveMediaController.this.videoView.seekTo(bar.getProgress());
                    scheduleHide();
                }
            });
        }
        listen(EventType.SHOW_SEEK_CONTROLS, new EventListener() {
            @Override
            public void processEvent(Event event) {
                setSeekControlsVisible(true);
            }
        });
        listen(EventType.HIDE_SEEK_CONTROLS, new EventListener() {
            @Override
            public void processEvent(Event event) {
                setSeekControlsVisible(false);
            }
        });
        handler.post(updateTask);
    }

    private void listen(String type, EventListener listener) {
        EventEmitter emitter = videoView.getEventEmitter();
        tokens.add(new int[]{emitter.on(type, listener)});
        tokenTypes.add(type);
    }

    private static BrightcoveSeekBar findSeekBar(View view) {
        if (view instanceof BrightcoveSeekBar) {
            return (BrightcoveSeekBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BrightcoveSeekBar found = findSeekBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private TextView findTextByName(String name) {
        int id = controllerView.getResources().getIdentifier(name, "id", controllerView.getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        View view = controllerView.findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    private void setSeekControlsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        if (seekBar != null) {
            seekBar.setVisibility(visibility);
        }
    }

    private void update() {
        if (trackingTouch) {
            return;
        }
        long duration = videoView.getDurationLong();
        long position = videoView.getCurrentPositionLong();
        if (seekBar != null) {
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) Math.min(position, duration));
        }
        if (currentTime != null) {
            currentTime.setText(formatTime(position));
        }
        if (endTime != null) {
            endTime.setText(formatTime(duration));
        }
    }

    static String formatTime(long ms) {
        long totalSeconds = Math.max(0L, ms) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public BrightcoveSeekBar getBrightcoveSeekBar() {
        return seekBar;
    }

    public View getControllerView() {
        return controllerView;
    }

    public boolean isShowing() {
        return controllerView.getVisibility() == View.VISIBLE;
    }

    public void show() {
        controllerView.setVisibility(View.VISIBLE);
        update();
        scheduleHide();
    }

    public void hide() {
        handler.removeCallbacks(hideTask);
        controllerView.setVisibility(View.GONE);
    }

    /** Shows the controller when hidden and hides it when shown. */
    public void toggle() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    private void scheduleHide() {
        handler.removeCallbacks(hideTask);
        if (hideControllerEnabled && showHideTimeout > 0) {
            handler.postDelayed(hideTask, showHideTimeout);
        }
    }

    /** Milliseconds before the shown controller hides itself; 0 keeps it shown. */
    public void setShowHideTimeout(int timeoutMs) {
        showHideTimeout = timeoutMs;
        if (isShowing()) {
            scheduleHide();
        }
    }

    public int getShowHideTimeout() {
        return showHideTimeout;
    }

    /** With false, the controller stays on screen until this is set back to true. */
    public void setHideControllerEnable(boolean enabled) {
        hideControllerEnabled = enabled;
        if (!enabled) {
            handler.removeCallbacks(hideTask);
        } else if (isShowing()) {
            scheduleHide();
        }
    }

    /** Stops updating and drops the event listeners this controller registered. */
    public void removeListeners() {
        removed = true;
        handler.removeCallbacks(updateTask);
        handler.removeCallbacks(hideTask);
        EventEmitter emitter = videoView.getEventEmitter();
        for (int i = 0; i < tokens.size(); i++) {
            emitter.off(tokenTypes.get(i), tokens.get(i)[0]);
        }
        tokens.clear();
        tokenTypes.clear();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
        }
    }

    /** Takes the controller layout off the video view. */
    public void detach() {
        videoView.removeView(controllerView);
    }
}
