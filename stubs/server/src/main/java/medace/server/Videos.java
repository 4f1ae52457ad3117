// Stand-in for the app's backend REST server (test and local use only): the video platform's catalogue and media.
package medace.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The video platform's Playback API as the player's catalog asks it ({@code GET playback/v1/accounts/{account}/videos/{id}},
 * policy key in the Accept header): name, description, duration, poster, one MP4 source per rendition and the chapters
 * as cue points, all taken from the catalogue (course primers, TP course and topic videos, BS video units, dissections, recordings of
 * ended sessions). Every rendition is the small MP4 shipped as this server's data (lesson.mp4), served at
 * {@code playback/v1/media/{id}/{height}.mp4}.
 */
public final class Videos {
    /** Renditions: frame height, width and average bitrate (bits per second). */
    private static final int[][] RENDITIONS = {{240, 426, 250_000}, {360, 640, 550_000}, {480, 854, 950_000},
            {720, 1280, 1_900_000}, {1080, 1920, 3_800_000}};
    private static final String MEDIA = "playback/v1/media/";

    private Videos() {
    }

    static void register(BackendServer s) {
        byte[] file = mediaFile();
        for (String id : all(s).keySet()) for (int[] r : RENDITIONS) s.media.put(MEDIA + id + "/" + r[0] + ".mp4", file);
        s.open("GET", "playback/v1/accounts/{account}/videos/{video_id}", r -> {
            String pk = String.valueOf(r.headers.getFirst("Accept"));
            if (!pk.contains("pk=")) throw new BackendServer.ApiError(401, BackendServer.TOKEN_INVALID, "policy_key_missing", "A policy key is required.");
            JsonObject v = all(s).get(r.p("video_id"));
            if (v == null || s.media.keySet().stream().noneMatch(p -> p.startsWith(MEDIA + r.p("video_id") + "/"))) throw BackendServer.notFound("Video " + r.p("video_id"));
            String base = "http://" + r.headers.getFirst("Host") + "/";
            List<Object> sources = new ArrayList<>();
            for (int[] h : RENDITIONS) {
                byte[] f = s.media.get(MEDIA + r.p("video_id") + "/" + h[0] + ".mp4");
                sources.add(J.obj("src", base + MEDIA + r.p("video_id") + "/" + h[0] + ".mp4", "container", "MP4", "height", h[0],
                        "width", h[1], "avg_bitrate", h[2], "size", f == null ? 0 : f.length));
            }
            v = v.deepCopy();
            v.add("sources", J.of(sources));
            v.addProperty("poster", base + J.s(v, "poster"));
            v.addProperty("thumbnail", base + J.s(v, "poster"));
            return v;
        });
    }

    /**
     * Test hook: files of this video are taken down (the renditions of these frame heights, or all), so fetching
     * them answers 404; a video with no file left is no longer in the catalogue.
     */
    public static void withdrawMedia(BackendServer s, String videoId, int... heights) {
        synchronized (s) {
            s.media.keySet().removeIf(p -> p.startsWith(MEDIA + videoId + "/") && (heights.length == 0
                    || java.util.Arrays.stream(heights).anyMatch(h -> p.endsWith("/" + h + ".mp4"))));
        }
    }

    /** Every video of the catalogue by its platform id: id, name, description, duration (ms), poster, cue_points. */
    private static Map<String, JsonObject> all(BackendServer s) {
        Catalog c = s.catalog;
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject co : c.bsCourses.values()) {
            List<String> chapters = new ArrayList<>();
            for (JsonObject t : J.objects(J.a(co, "topics"))) chapters.add(J.s(t, "name"));
            put(out, J.s(co, "vdo"), J.s(co, "title"), J.s(co, "desc"), ms(J.s(co, "dur")), J.s(co, "poster_img"), chapters);
        }
        for (JsonObject co : c.tpCourses.values()) {
            List<String> chapters = new ArrayList<>();
            for (JsonObject ch : J.objects(J.a(co, "chapters"))) chapters.add(J.s(ch, "title"));
            put(out, J.s(co, "vid_id"), J.s(co, "title"), J.s(co, "desc"), ms(J.s(co, "dur")), J.s(co, "poster_img"), chapters);
        }
        for (Map.Entry<String, JsonArray> v : c.videos.entrySet())
            put(out, v.getKey(), v.getValue().get(1).getAsString(), null, ms(v.getValue().get(2).getAsString()), "tp/videos/" + v.getKey() + ".png", List.of());
        for (Map.Entry<String, JsonArray> u : c.units.entrySet())
            if ("VIDEO".equals(u.getValue().get(2).getAsString()))
                put(out, u.getKey(), u.getValue().get(3).getAsString(), null, u.getValue().get(4).getAsLong() * 60_000, "units/" + u.getKey() + ".png", List.of());
        for (JsonObject d : c.dissections.values())
            put(out, J.s(d, "video_id"), J.s(d, "title"), J.s(d, "description"), J.l(d, "dur", 0) * 1000, "dissection/" + J.s(d, "_id") + ".png", List.of());
        for (JsonObject ses : c.sessions.values()) {
            long hours = Math.round(J.l(ses, "hours", 1) * 3600.0);
            if (c.at(ses, "at") + hours < s.now())
                put(out, J.s(ses, "conf_ref"), J.s(ses, "title"), J.s(ses, "about"), hours * 1000, "sessions/" + J.s(ses, "id") + ".png", List.of());
        }
        return out;
    }

    /** One video; its chapters become cue points spread evenly over it, the first at the start. */
    private static void put(Map<String, JsonObject> out, String id, String name, String desc, long durationMs, String poster, List<String> chapters) {
        if (id == null) return;
        List<Object> cues = new ArrayList<>();
        for (int i = 0; i < chapters.size(); i++)
            cues.add(J.obj("id", id + "-c" + (i + 1), "name", chapters.get(i), "type", "CODE", "time", i * durationMs / chapters.size() / 1000.0));
        out.put(id, J.obj("id", id, "name", name, "description", desc, "duration", durationMs, "poster", poster, "cue_points", cues));
    }

    private static long ms(String mmss) {
        return Math.round(Catalog.minutes(mmss) * 60_000);
    }

    private static byte[] mediaFile() {
        try (InputStream in = Videos.class.getResourceAsStream("lesson.mp4")) {
            return in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("lesson.mp4 is missing from the server's data", e);
        }
    }
}
