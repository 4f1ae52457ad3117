// Stand-in for com.brightcove.player.edge.Catalog of the Brightcove Player SDK (not served). It
// asks a Playback API (GET {base}/accounts/{account}/videos/{id}, policy key in the Accept header)
// through the served OkHttp and turns the JSON answer into a Video: name, description, poster,
// progressive MP4 renditions and cue points. Listeners are called on the main thread. The API is
// the one the setting brightcove.base_url (a system property) names, by default the backend
// stand-in on this machine; the playback host that the app's code names is never called.
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.Rendition;
import com.brightcove.player.model.Video;
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Catalog {
    public static final String DEFAULT_EDGE_BASE_URL = "https://edge.api.brightcove.com/playback/v1";
    /** The setting that points the catalog at a Playback API, and its value when unset. */
    public static final String BASE_URL_SETTING = "brightcove.base_url";
    public static final String LOCAL_BASE_URL = "http://127.0.0.1:8080/playback/v1";

    protected static final OkHttpClient HTTP = new OkHttpClient();
    protected static final ExecutorService IO = Executors.newCachedThreadPool();

    protected final EventEmitter eventEmitter;
    protected final String accountId;
    protected final String policy;
    protected final String baseUrl;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Catalog(EventEmitter eventEmitter, String baseUrl, String accountId, String policy) {
        this.eventEmitter = eventEmitter;
        // The baseUrl argument is ignored in this stub, so Builder.setBaseURL has no effect here,
        // whereas the SDK's Catalog sends its requests to the base URL given to its builder.
        this.baseUrl = System.getProperty(BASE_URL_SETTING, LOCAL_BASE_URL);
        this.accountId = accountId;
        this.policy = policy;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** Fetches one video; listener.onVideo or listener.onError runs on the main thread. */
    public void findVideoByID(final String videoId, final VideoListener listener) {
        IO.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Video video = fetchVideo(videoId);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVideo(video);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        });
    }

    /** Blocking request to the Playback API. */
    protected Video fetchVideo(String videoId) throws IOException, JSONException {
        Request.Builder request = new Request.Builder()
                .url(baseUrl + "/accounts/" + accountId + "/videos/" + videoId)
                .get();
        if (policy != null) {
            request.header("Accept", "application/json;pk=" + policy);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for video " + videoId + ": " + text);
            }
            return parseVideo(new JSONObject(text));
        }
    }

    /** Builds a Video from a Playback API video object. */
    public static Video parseVideo(JSONObject json) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(Video.Fields.ID, json.optString("id"));
        properties.put(Video.Fields.NAME, json.optString("name"));
        properties.put(Video.Fields.DESCRIPTION, json.optString("description"));
        properties.put(Video.Fields.DURATION, json.optLong("duration"));
        properties.put(Video.Fields.STILL_IMAGE_URI, json.optString("poster"));
        properties.put(Video.Fields.THUMBNAIL, json.optString("thumbnail"));

        List<Rendition> renditions = new ArrayList<>();
        String anyUrl = null;
        JSONArray sources = json.optJSONArray("sources");
        if (sources != null) {
            for (int i = 0; i < sources.length(); i++) {
                JSONObject source = sources.optJSONObject(i);
                if (source == null || !source.has("src")) {
                    continue;
                }
                String src = source.optString("src");
                if (anyUrl == null || src.startsWith("https")) {
                    anyUrl = src;
                }
                String container = source.optString("container", "");
                if ("MP4".equalsIgnoreCase(container)) {
                    int bitrate = source.optInt("avg_bitrate", source.optInt("encoding_rate", 0));
                    renditions.add(new Rendition(src, container, source.optInt("width"),
                            source.optInt("height"), bitrate, source.optLong("size")));
                }
            }
        }
        Collections.sort(renditions, new Comparator<Rendition>() {
            @Override
            public int compare(Rendition a, Rendition b) {
                return Integer.compare(a.getEncodingRate(), b.getEncodingRate());
            }
        });
        LinkedHashSet<Rendition> renditionSet = new LinkedHashSet<>();
        Map<Integer, Rendition> byHeight = new HashMap<>();
        for (Rendition rendition : renditions) {
            // One rendition per frame height; https wins over http.
            Rendition known = byHeight.get(rendition.getFrameHeight());
            if (known == null || (!known.getUrl().startsWith("https") && rendition.getUrl().startsWith("https"))) {
                byHeight.put(rendition.getFrameHeight(), rendition);
            }
        }
        for (Rendition rendition : renditions) {
            if (byHeight.get(rendition.getFrameHeight()) == rendition) {
                renditionSet.add(rendition);
            }
        }
        properties.put(Video.Fields.RENDITIONS, renditionSet);
        if (anyUrl != null) {
            properties.put(ExoPlayerVideoDisplayComponent.SOURCE_URL, anyUrl);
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
                Iterator<String> keys = cue.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    cueProperties.put(key, cue.opt(key));
                }
                long positionMs = Math.round(cue.optDouble("time", 0.0) * 1000.0);
                cuePoints.add(new CuePoint(positionMs, cue.optString("type", "CODE"), cueProperties));
            }
        }
        Collections.sort(cuePoints, new Comparator<CuePoint>() {
            @Override
            public int compare(CuePoint a, CuePoint b) {
                return Long.compare(a.getPositionLong(), b.getPositionLong());
            }
        });
        return new Video(properties, cuePoints);
    }

    public static class Builder {
        protected final EventEmitter eventEmitter;
        protected final String accountId;
        protected String baseUrl = DEFAULT_EDGE_BASE_URL;
        protected String policy;

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setBaseURL(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() {
            return new Catalog(eventEmitter, baseUrl, accountId, policy);
        }
    }
}
