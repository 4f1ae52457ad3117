// Stand-in for com.brightcove.player.view.RenderView of the Brightcove Player SDK (not served): the
// surface the video is drawn on. Here it wraps the video surface view of the exoplayer-ui
// StyledPlayerView that BaseVideoView shows, and the ExoPlayer drawing into it.
package com.brightcove.player.view;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

public class RenderView {
    private final View surfaceView;
    private final PlayerSource playerSource;

    /** Gives the player drawing into the surface, if one exists. */
    public interface PlayerSource {
        ExoPlayer currentPlayer();
    }

    public RenderView(View surfaceView, PlayerSource playerSource) {
        this.surfaceView = surfaceView;
        this.playerSource = playerSource;
    }

    /** Detaches the player from the surface, so the surface can be freed. */
    public void release() {
        ExoPlayer player = playerSource != null ? playerSource.currentPlayer() : null;
        if (player != null) {
            player.clearVideoSurface();
        }
    }

    /** The drawing surface, or null when the view has none (yet). */
    public Surface getSurface() {
        if (surfaceView instanceof SurfaceView) {
            return ((SurfaceView) surfaceView).getHolder().getSurface();
        }
        return null;
    }

    /** Redraws the view. */
    public void invalidate() {
        if (surfaceView != null) {
            surfaceView.invalidate();
        }
    }
}
