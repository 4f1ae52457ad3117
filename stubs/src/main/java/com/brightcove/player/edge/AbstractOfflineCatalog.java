// Stand-in for com.brightcove.player.edge.AbstractOfflineCatalog of the Brightcove Player SDK (not
// served). A small offline store: a video's chosen progressive rendition is downloaded with the
// served OkHttp into the app's files directory ("brightcove_offline/<id>.mp4"), its details and
// DownloadStatus are kept beside it as JSON, and download events go to the registered
// MediaDownloadable.DownloadEventListeners on the main thread. There is no DRM, so a licence request
// succeeds at once.
package com.brightcove.player.edge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Rendition;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import com.brightcove.player.offline.MediaDownloadable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class AbstractOfflineCatalog extends Catalog {
    private static final String DIR_NAME = "brightcove_offline";
    private static final long PROGRESS_INTERVAL_MS = 500L;

    /** One stored download. */
    private static final class Record {
        Video video;
        int code;
        long bytes;
        long total;
        volatile boolean cancelled;
    }

    protected final Context context;
    private final File dir;
    private final Map<String, Record> records = new HashMap<>();
    private final List<MediaDownloadable.DownloadEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean loaded;
    private boolean mobileDownloadAllowed = true;
    private boolean meteredDownloadAllowed = true;
    private boolean roamingDownloadAllowed = false;
    private int videoBitrate;

    protected AbstractOfflineCatalog(Context context, EventEmitter eventEmitter, String baseUrl, String accountId, String policy) {
        super(eventEmitter, baseUrl, accountId, policy);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dir = new File(this.context.getFilesDir(), DIR_NAME);
    }

    // ---- settings -------------------------------------------------------------------------

    public boolean isMobileDownloadAllowed() {
        return mobileDownloadAllowed;
    }

    public void setMobileDownloadAllowed(boolean allowed) {
        mobileDownloadAllowed = allowed;
    }

    public boolean isMeteredDownloadAllowed() {
        return meteredDownloadAllowed;
    }

    public void setMeteredDownloadAllowed(boolean allowed) {
        meteredDownloadAllowed = allowed;
    }

    public boolean isRoamingDownloadAllowed() {
        return roamingDownloadAllowed;
    }

    public void setRoamingDownloadAllowed(boolean allowed) {
        roamingDownloadAllowed = allowed;
    }

    /** Bits per second; the downloaded rendition is the best one not above it (0: the best). */
    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void addDownloadEventListener(MediaDownloadable.DownloadEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadEventListener(MediaDownloadable.DownloadEventListener listener) {
        listeners.remove(listener);
    }

    // ---- licence and size -----------------------------------------------------------------

    /** No DRM in this store: the video is usable offline as it is. */
    public void requestPurchaseLicense(final Video video, final OfflineCallback<Video> callback) {
        // The callback gets the same Video on a later main-thread turn and no licence is fetched.
        // Brightcove's own catalog acquires an offline DRM licence for protected videos in this
        // call.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(video);
            }
        });
    }

    public void requestPurchaseLicense(final Video video, final Function1<? super Video, Unit> onLicensed) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onLicensed.invoke(video);
            }
        });
    }

    /** Size in bytes of the rendition that downloadVideo would fetch (0 when unknown). */
    public void estimateSize(final Video video, final MediaDownloadable.OnVideoSizeCallback callback) {
        final Rendition rendition = ExoPlayerVideoDisplayComponent.selectRendition(video, videoBitrate);
        IO.execute(new Runnable() {
            @Override
            public void run() {
                long size = 0L;
                if (rendition != null) {
                    size = rendition.getSize();
                    if (size <= 0L) {
                        size = headContentLength(rendition.getUrl());
                    }
                }
                final long result = Math.max(0L, size);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onVideoSizeEstimated(result);
                    }
                });
            }
        });
    }

    private static long headContentLength(String url) {
        try (Response response = HTTP.newCall(new Request.Builder().url(url).head().build()).execute()) {
            String length = response.header("Content-Length");
            return response.isSuccessful() && length != null ? Long.parseLong(length) : 0L;
        } catch (IOException | IllegalArgumentException e) {
            return 0L;
        }
    }

    // ---- downloads ------------------------------------------------------------------------

    /** Queues the download; callback gets the queued status, listeners get the progress. */
    public void downloadVideo(final Video video, final OfflineCallback<DownloadStatus> callback) {
        final Rendition rendition = ExoPlayerVideoDisplayComponent.selectRendition(video, videoBitrate);
        if (rendition == null) {
            post(callback, null, new IllegalArgumentException("No downloadable rendition for video " + video.getId()));
            return;
        }
        if (!networkAllowsDownload()) {
            post(callback, null, new IllegalStateException("Downloads are not allowed on the current network"));
            return;
        }
        final Record record;
        synchronized (this) {
            load();
            Record known = records.get(video.getId());
            if (known != null && (known.code == DownloadStatus.STATUS_COMPLETE
                    || known.code == DownloadStatus.STATUS_DOWNLOADING || known.code == DownloadStatus.STATUS_PENDING)) {
                post(callback, status(known), null);
                return;
            }
            record = new Record();
            record.video = video;
            record.code = DownloadStatus.STATUS_PENDING;
            records.put(video.getId(), record);
            save(record);
        }
        post(callback, status(record), null);
        dispatch(new Dispatch() {
            @Override
            public void to(MediaDownloadable.DownloadEventListener listener) {
                listener.onDownloadRequested(video);
            }
        });
        IO.execute(new Runnable() {
            @Override
            public void run() {
                runDownload(record, rendition);
            }
        });
    }

    private void runDownload(final Record record, Rendition rendition) {
        final Video video = record.video;
        File target = mediaFile(video.getId());
        File partial = new File(dir, video.getId() + ".part");
        try (Response response = HTTP.newCall(new Request.Builder().url(rendition.getUrl()).get().build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            final long total = body.contentLength() > 0 ? body.contentLength() : rendition.getSize();
            synchronized (this) {
                record.total = total;
                record.code = DownloadStatus.STATUS_DOWNLOADING;
                save(record);
            }
            final HashMap<String, Serializable> extras = new HashMap<>();
            extras.put("url", rendition.getUrl());
            extras.put("encodingRate", rendition.getEncodingRate());
            dispatch(new Dispatch() {
                @Override
                public void to(MediaDownloadable.DownloadEventListener listener) {
                    listener.onDownloadStarted(video, total, extras);
                }
            });
            long lastReport = 0L;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (record.cancelled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    record.bytes += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        final DownloadStatus progress = status(record);
                        dispatch(new Dispatch() {
                            @Override
                            public void to(MediaDownloadable.DownloadEventListener listener) {
                                listener.onDownloadProgress(video, progress);
                            }
                        });
                    }
                }
            }
            if (record.cancelled) {
                partial.delete();
                return;
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Cannot move " + partial + " to " + target);
            }
            final DownloadStatus done;
            synchronized (this) {
                record.code = DownloadStatus.STATUS_COMPLETE;
                record.total = record.bytes;
                record.video.getProperties().put(Video.Fields.OFFLINE_FILE, target.getAbsolutePath());
                save(record);
                done = status(record);
            }
            dispatch(new Dispatch() {
                @Override
                public void to(MediaDownloadable.DownloadEventListener listener) {
                    listener.onDownloadCompleted(video, done);
                }
            });
        } catch (IOException | RuntimeException e) {
            partial.delete();
            if (record.cancelled) {
                return;
            }
            final DownloadStatus failed;
            synchronized (this) {
                record.code = DownloadStatus.STATUS_ERROR;
                save(record);
                failed = status(record);
            }
            dispatch(new Dispatch() {
                @Override
                public void to(MediaDownloadable.DownloadEventListener listener) {
                    listener.onDownloadFailed(video, failed);
                }
            });
        }
    }

    public void cancelVideoDownload(final Video video) {
        Record record;
        synchronized (this) {
            load();
            record = records.remove(video.getId());
            if (record != null) {
                record.cancelled = true;
            }
            jsonFile(video.getId()).delete();
            new File(dir, video.getId() + ".part").delete();
        }
        dispatch(new Dispatch() {
            @Override
            public void to(MediaDownloadable.DownloadEventListener listener) {
                listener.onDownloadCanceled(video);
            }
        });
    }

    public void deleteVideo(final String videoId, final OfflineCallback<Boolean> callback) {
        final Record record;
        synchronized (this) {
            load();
            record = records.remove(videoId);
            if (record != null) {
                record.cancelled = true;
            }
            mediaFile(videoId).delete();
            jsonFile(videoId).delete();
            new File(dir, videoId + ".part").delete();
        }
        if (record != null) {
            dispatch(new Dispatch() {
                @Override
                public void to(MediaDownloadable.DownloadEventListener listener) {
                    listener.onDownloadDeleted(record.video);
                }
            });
        }
        post(callback, Boolean.TRUE, null);
    }

    // ---- queries --------------------------------------------------------------------------

    /** Every stored video whose status code is statusCode; the callback gets a List of Video. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void findAllVideoDownload(int statusCode, OfflineCallback callback) {
        List<Video> found = new ArrayList<>();
        synchronized (this) {
            load();
            for (Record record : records.values()) {
                if (record.code == statusCode) {
                    found.add(record.video);
                }
            }
        }
        post(callback, found, null);
    }

    public void findOfflineVideoById(String videoId, OfflineCallback<Video> callback) {
        Record record;
        synchronized (this) {
            load();
            record = records.get(videoId);
        }
        if (record != null) {
            post(callback, record.video, null);
        } else {
            post(callback, null, new IllegalArgumentException("No offline video " + videoId));
        }
    }

    public DownloadStatus getVideoDownloadStatus(String videoId) {
        synchronized (this) {
            load();
            Record record = records.get(videoId);
            return record != null ? status(record) : new DownloadStatus(DownloadStatus.STATUS_NOT_QUEUED, 0L, 0L, 0);
        }
    }

    public void getVideoDownloadStatus(Video video, OfflineCallback<DownloadStatus> callback) {
        post(callback, getVideoDownloadStatus(video.getId()), null);
    }

    // ---- helpers --------------------------------------------------------------------------

    private interface Dispatch {
        void to(MediaDownloadable.DownloadEventListener listener);
    }

    private void dispatch(final Dispatch dispatch) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (MediaDownloadable.DownloadEventListener listener : listeners) {
                    dispatch.to(listener);
                }
            }
        });
    }

    private <T> void post(final OfflineCallback<T> callback, final T result, final Throwable error) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onFailure(error);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    private static DownloadStatus status(Record record) {
        return new DownloadStatus(record.code, record.bytes, record.total, 0);
    }

    private boolean networkAllowsDownload() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null || cm.getActiveNetwork() == null) {
                return true;
            }
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) {
                return true;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                if (!mobileDownloadAllowed) {
                    return false;
                }
                if (!roamingDownloadAllowed && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)) {
                    return false;
                }
                return true;
            }
            return meteredDownloadAllowed || caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        } catch (SecurityException e) {
            return true;
        }
    }

    private File mediaFile(String videoId) {
        return new File(dir, videoId + ".mp4");
    }

    private File jsonFile(String videoId) {
        return new File(dir, videoId + ".json");
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.getName().endsWith(".json")) {
                continue;
            }
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                Record record = new Record();
                record.video = readVideo(json.getJSONObject("video"));
                record.code = json.optInt("code");
                record.bytes = json.optLong("bytes");
                record.total = json.optLong("total");
                // A download that was running when the process ended did not finish.
                if (record.code == DownloadStatus.STATUS_DOWNLOADING || record.code == DownloadStatus.STATUS_PENDING) {
                    record.code = DownloadStatus.STATUS_ERROR;
                }
                if (record.code == DownloadStatus.STATUS_COMPLETE && !mediaFile(record.video.getId()).exists()) {
                    continue;
                }
                records.put(record.video.getId(), record);
            } catch (IOException | JSONException e) {
                // An unreadable entry is skipped.
            }
        }
    }

    private void save(Record record) {
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            JSONObject json = new JSONObject();
            json.put("video", writeVideo(record.video));
            json.put("code", record.code);
            json.put("bytes", record.bytes);
            json.put("total", record.total);
            Files.write(jsonFile(record.video.getId()).toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // The entry stays in memory for this process.
        }
    }

    private static final String[] STORED_FIELDS = {
            Video.Fields.ID, Video.Fields.NAME, Video.Fields.DESCRIPTION, Video.Fields.DURATION,
            Video.Fields.STILL_IMAGE_URI, Video.Fields.THUMBNAIL, Video.Fields.OFFLINE_FILE,
    };

    private static JSONObject writeVideo(Video video) throws JSONException {
        JSONObject json = new JSONObject();
        for (String field : STORED_FIELDS) {
            Object value = video.getProperties().get(field);
            if (value != null) {
                json.put(field, value);
            }
        }
        JSONArray cues = new JSONArray();
        for (CuePoint cuePoint : video.getCuePoints()) {
            JSONObject cue = new JSONObject();
            cue.put("position", cuePoint.getPositionLong());
            cue.put("type", cuePoint.getType());
            cue.put("name", cuePoint.getStringProperty("name"));
            cues.put(cue);
        }
        json.put("cue_points", cues);
        return json;
    }

    private static Video readVideo(JSONObject json) {
        Map<String, Object> properties = new HashMap<>();
        for (String field : STORED_FIELDS) {
            if (json.has(field)) {
                properties.put(field, json.opt(field));
            }
        }
        List<CuePoint> cuePoints = new ArrayList<>();
        JSONArray cues = json.optJSONArray("cue_points");
        if (cues != null) {
            for (int i = 0; i < cues.length(); i++) {
                JSONObject cue = cues.optJSONObject(i);
                if (cue == null) {
                    continue;
                }
                Map<String, Object> cueProperties = new HashMap<>();
                cueProperties.put("name", cue.optString("name"));
                cuePoints.add(new CuePoint(cue.optLong("position"), cue.optString("type"), cueProperties));
            }
        }
        return new Video(properties, cuePoints);
    }
}
