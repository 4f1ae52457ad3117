// Stand-in for the app's backend REST server (test and local use only): indexes over the data set.
package medace.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Read-only catalogue: programmes, courses, topics, units, tests, sessions and plans, found by id. */
final class Catalog {
    final JsonObject root = JsonParser.parseString(Data.JSON).getAsJsonObject();
    /** Server start, epoch seconds; data times are hours relative to it. */
    final long t0 = System.currentTimeMillis() / 1000;

    final Map<String, JsonObject> programs = new LinkedHashMap<>();      // by code
    final Map<String, JsonObject> bsCourses = new LinkedHashMap<>();
    final Map<String, JsonObject> bsTopics = new LinkedHashMap<>();
    final Map<String, JsonArray> units = new LinkedHashMap<>();          // [id, section, type, name, minutes]
    final Map<String, JsonObject> tpCourses = new LinkedHashMap<>();
    final Map<String, JsonObject> tpChapters = new LinkedHashMap<>();
    final Map<String, JsonObject> tpTopics = new LinkedHashMap<>();
    final Map<String, JsonArray> videos = new LinkedHashMap<>();         // TP videos [id, title, "mm:ss"]
    final Map<String, JsonArray> notes = new LinkedHashMap<>();          // TP notes [id, title, pages]
    final Map<String, JsonObject> tests = new LinkedHashMap<>();         // by id and by block id
    final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    final Map<String, JsonObject> dissections = new LinkedHashMap<>();
    final Map<String, JsonObject> faculty = new LinkedHashMap<>();
    final Map<String, JsonObject> plans = new LinkedHashMap<>();         // plans and add-ons
    /** Child id to parent id: unit to topic, topic to course or chapter, chapter to course, video/note to topic. */
    final Map<String, String> parent = new LinkedHashMap<>();
    /** TP video/note id to its category (MUST, NICE, MAY). */
    final Map<String, String> category = new LinkedHashMap<>();
    /** BS course id to programme code. */
    final Map<String, String> programOf = new LinkedHashMap<>();

    Catalog() {
        for (JsonObject p : list("programs")) {
            programs.put(J.s(p, "code"), p);
            for (String c : J.strings(p, "courses")) programOf.put(c, J.s(p, "code"));
        }
        for (JsonObject c : list("bsCourses")) {
            bsCourses.put(J.s(c, "id"), c);
            for (JsonObject t : J.objects(J.a(c, "topics"))) {
                bsTopics.put(J.s(t, "id"), t);
                parent.put(J.s(t, "id"), J.s(c, "id"));
                for (JsonElement u : J.a(t, "units")) {
                    units.put(u.getAsJsonArray().get(0).getAsString(), u.getAsJsonArray());
                    parent.put(u.getAsJsonArray().get(0).getAsString(), J.s(t, "id"));
                }
            }
        }
        for (JsonObject c : list("tpCourses")) {
            tpCourses.put(J.s(c, "id"), c);
            for (JsonObject ch : J.objects(J.a(c, "chapters"))) {
                tpChapters.put(J.s(ch, "_id"), ch);
                parent.put(J.s(ch, "_id"), J.s(c, "id"));
                for (JsonObject t : J.objects(J.a(ch, "topics"))) {
                    tpTopics.put(J.s(t, "id"), t);
                    parent.put(J.s(t, "id"), J.s(ch, "_id"));
                    JsonObject cats = J.o(t, "cats");
                    for (String cat : cats.keySet()) {
                        for (JsonElement v : J.a(cats.get(cat), "videos")) index(videos, v, t, cat);
                        for (JsonElement n : J.a(cats.get(cat), "notes")) index(notes, n, t, cat);
                    }
                }
            }
        }
        for (JsonObject t : list("tests")) {
            tests.put(J.s(t, "id"), t);
            tests.put(J.s(t, "block"), t);
        }
        for (JsonObject s : list("sessions")) sessions.put(J.s(s, "id"), s);
        for (JsonObject d : list("dissections")) dissections.put(J.s(d, "_id"), d);
        for (JsonObject f : list("faculty")) faculty.put(J.s(f, "userid"), f);
        for (JsonObject p : list("plans")) plans.put(J.s(p, "id"), p);
        for (JsonObject p : list("addons")) plans.put(J.s(p, "id"), p);
    }

    private void index(Map<String, JsonArray> into, JsonElement item, JsonObject topic, String cat) {
        String id = item.getAsJsonArray().get(0).getAsString();
        into.put(id, item.getAsJsonArray());
        parent.put(id, J.s(topic, "id"));
        category.put(id, cat);
    }

    List<JsonObject> list(String key) {
        return J.objects(J.a(root, key));
    }

    /** Epoch seconds of a data time given in hours relative to server start. */
    long at(JsonElement o, String key) {
        return t0 + Math.round(J.l(o, key, 0) * 3600.0);
    }

    boolean locked(JsonElement o) {
        return o != null && J.b(o, "lock");
    }

    /** A BS topic is locked when it or nothing above it says so; a TP topic when its chapter is. */
    boolean topicLocked(String topicId) {
        if (bsTopics.containsKey(topicId)) return locked(bsTopics.get(topicId));
        JsonObject t = tpTopics.get(topicId);
        return t != null && (locked(t) || locked(tpChapters.get(parent.get(topicId))));
    }

    /** Product ("BS" or "TP") an id of the catalogue belongs to. */
    String productOf(String id) {
        if (id == null) return null;
        if (bsCourses.containsKey(id) || bsTopics.containsKey(id) || units.containsKey(id) || programs.containsKey(id)
                || dissections.containsKey(id) || sessions.containsKey(id)) return "BS";
        if (tpCourses.containsKey(id) || tpChapters.containsKey(id) || tpTopics.containsKey(id) || videos.containsKey(id)
                || notes.containsKey(id)) return "TP";
        JsonObject t = tests.get(id);
        if (t != null) return bsCourses.containsKey(J.s(t, "course_id")) ? "BS" : "TP";
        return null;
    }

    /** Question [text, options, answer index, explanation] (or BAQ [title, question, model answer]). */
    JsonArray question(String qid) {
        JsonObject qs = J.o(root, "questions");
        return qs.has(qid) ? qs.getAsJsonArray(qid) : null;
    }

    boolean isBaq(JsonObject test) {
        return "BAQ".equals(J.s(test, "kind"));
    }

    /** The TP topic whose PYQ or PQB set a test is, or null. */
    String topicOfTest(String testId) {
        for (JsonObject t : tpTopics.values()) {
            JsonObject cats = J.o(t, "cats");
            for (String cat : cats.keySet()) {
                JsonObject c = cats.getAsJsonObject(cat);
                if (testId.equals(J.s(c, "pyq")) || testId.equals(J.s(c, "pqb"))) return J.s(t, "id");
            }
        }
        return null;
    }

    /** Minutes of a "mm:ss" duration. */
    static double minutes(String dur) {
        if (dur == null || dur.isEmpty()) return 0;
        String[] p = dur.split(":");
        double m = 0;
        for (String x : p) m = m * 60 + Double.parseDouble(x);
        return p.length >= 2 ? m / 60.0 : m;
    }

    List<String> questionsOf(JsonObject test) {
        return new ArrayList<>(J.strings(test, "questions"));
    }
}
