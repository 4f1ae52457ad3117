// Stand-in for com.brightcove.player.display.ExoPlayerVideoDisplayComponent of the Brightcove Player
// SDK (not served). It hands playback to the served ExoPlayer 2.19.1: it picks a progressive source
// of the current Video (the downloaded file first, then the best rendition under the peak bitrate)
// and plays it.
package com.brightcove.player.display;

import android.content.Context;
import android.net.Uri;

import com.brightcove.player.config.LoadControlConfig;
import com.brightcove.player.model.Rendition;
import com.brightcove.player.model.Video;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.util.Collection;

public class ExoPlayerVideoDisplayComponent {
    /** Property of a Video holding a plain stream URL, used when it has no renditions. */
    public static final String SOURCE_URL = "sourceUrl";

    private final Context context;
    private ExoPlayer exoPlayer;
    private LoadControlConfig loadControlConfig;
    private int peakBitrate;
    private Video currentVideo;
    private String currentUri;

    public ExoPlayerVideoDisplayComponent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Creates the player on first use. */
    public ExoPlayer getExoPlayer() {
        if (exoPlayer == null) {
            ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
            if (loadControlConfig != null) {
                builder.setLoadControl(loadControlConfig.toLoadControl());
            }
            exoPlayer = builder.build();
        }
        return exoPlayer;
    }

    private com.brightcove.player.view.RenderView renderView;

    /** The surface the video is drawn on (set by the video view that shows it), or null. */
    public com.brightcove.player.view.RenderView getRenderView() {
        return renderView;
    }

    public void setRenderView(com.brightcove.player.view.RenderView renderView) {
        this.renderView = renderView;
    }

    /** The player if one exists, without creating it. */
    public ExoPlayer peekExoPlayer() {
        return exoPlayer;
    }

    public long getPlayerCurrentPosition() {
        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L;
    }

    /** Applies to the next player that is created. */
    public void setLoadControlConfig(LoadControlConfig loadControlConfig) {
        this.loadControlConfig = loadControlConfig;
    }

    /** Highest bitrate (bits per second) a rendition may have; 0 means no limit. */
    public void setPeakBitrate(int peakBitrate) {
        this.peakBitrate = peakBitrate;
        if (currentVideo != null && exoPlayer != null) {
            String uri = selectUri(currentVideo);
            if (uri != null && !uri.equals(currentUri)) {
                long position = exoPlayer.getCurrentPosition();
                boolean playWhenReady = exoPlayer.getPlayWhenReady();
                load(uri, position, playWhenReady);
            }
        }
    }

    public int getPeakBitrate() {
        return peakBitrate;
    }

    public Video getCurrentVideo() {
        return currentVideo;
    }

    /** Makes the video current and prepares it; playback starts with {@link ExoPlayer#play()}. */
    public void setVideo(Video video) {
        currentVideo = video;
        String uri = video != null ? selectUri(video) : null;
        if (uri == null) {
            currentUri = null;
            if (exoPlayer != null) {
                exoPlayer.clearMediaItems();
            }
            return;
        }
        load(uri, 0L, false);
    }

    private void load(String uri, long position, boolean playWhenReady) {
        currentUri = uri;
        ExoPlayer player = getExoPlayer();
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(uri));
        if (currentVideo != null && currentVideo.getId() != null) {
            item.setMediaId(currentVideo.getId());
        }
        player.setMediaItem(item.build(), position);
        player.setPlayWhenReady(playWhenReady);
        player.prepare();
    }

    /** The downloaded file, else the best rendition under the peak bitrate, else the plain URL. */
    public String selectUri(Video video) {
        Object offline = video.getProperties().get(Video.Fields.OFFLINE_FILE);
        if (offline != null && new File(offline.toString()).exists()) {
            return Uri.fromFile(new File(offline.toString())).toString();
        }
        Rendition rendition = selectRendition(video, peakBitrate);
        if (rendition != null) {
            return rendition.getUrl();
        }
        Object url = video.getProperties().get(SOURCE_URL);
        return url != null ? url.toString() : null;
    }

    /** The highest rendition not above peakBitrate (any when 0), else the lowest one. */
    public static Rendition selectRendition(Video video, int peakBitrate) {
        Object set = video.getProperties().get(Video.Fields.RENDITIONS);
        if (!(set instanceof Collection)) {
            return null;
        }
        Rendition best = null;
        Rendition lowest = null;
        for (Object o : (Collection<?>) set) {
            if (!(o instanceof Rendition) || ((Rendition) o).getUrl() == null) {
                continue;
            }
            Rendition r = (Rendition) o;
            if (lowest == null || r.getEncodingRate() < lowest.getEncodingRate()) {
                lowest = r;
            }
            if ((peakBitrate <= 0 || r.getEncodingRate() <= peakBitrate)
                    && (best == null || r.getEncodingRate() > best.getEncodingRate())) {
                best = r;
            }
        }
        return best != null ? best : lowest;
    }

    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        currentUri = null;
    }
}
