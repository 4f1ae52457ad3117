// Stand-in for the app's backend REST server (test and local use only): bookmarks, notes and feedback.
package medace.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import medace.server.BackendServer.ApiError;

/** Bookmarks of any catalogue item (BS and TP lists and counts), notes with attachments, content feedback. */
final class Marks {
    private static final String MO = "med-orch/api/v1/", DASH = "dashboard/api/v1/", LEARN = "learn/api/v1/";
    private static final String[][] BS_TYPES = {{"UNIT", "Modules"}, {"VIDEO", "Videos"}, {"NOTE", "Notes"}, {"EBOOK", "EBook"},
            {"FLASHCARD", "Flashcard"}, {"QBANK", "QBanks"}, {"TEST", "ScheduleTest"}};

    private Marks() {
    }

    static void register(BackendServer s) {
        Catalog c = s.catalog;
        s.route("POST", MO + "bookmarks", r -> {
            JsonObject b = r.json();
            String item = null;
            for (String k : new String[] {"pblock_id", "video_id", "block_id", "id", "sblock_id"}) {
                String v = J.s(b, k);
                if (item == null && v != null && kind(c, v) != null) item = v;
            }
            if (item == null) throw BackendServer.notFound("The item to bookmark");
            String product = c.productOf(item);
            if ("question".equals(kind(c, item))) product = c.productOf(testOf(c, b, item));
            if (product == null) product = r.product == null ? J.s(b, "productCode", "TP") : r.product;
            String topic = topicOf(c, b, item);
            if (topic != null && s.lockedFor(r.user, c.topicLocked(topic), product)) throw BackendServer.locked();
            String existing = Learn.bookmarkOf(r.user, item);
            if (existing != null) return J.obj("bmk_id", existing, "id", item);
            JsonObject m = J.obj("bmk_id", s.newId("bmk"), "item", item, "kind", kind(c, item), "type", typeOf(c, b, item), "prod", product,
                    "section", J.s(b, "section"), "category", categoryOf(c, b, item), "test", testOf(c, b, item), "at", s.now());
            r.user.bookmarks.add(m);
            return J.obj("bmk_id", J.s(m, "bmk_id"), "id", item);
        });
        s.route("DELETE", MO + "bookmarks/{id}", r -> {
            String id = r.p("id");
            boolean removed = r.user.bookmarks.removeIf(m -> id.equals(J.s(m, "bmk_id")) || id.equals(J.s(m, "item")));
            if (!removed) throw BackendServer.notFound("Bookmark " + id);
            return J.obj("msg", "Bookmark removed.", "bmk_id", id);
        });
        s.route("GET", MO + "bookmarks/count", r -> J.obj("total", r.user.bookmarks.size()));
        s.route("POST", DASH + "bookmarks/filterBS", r -> {
            JsonObject b = r.json();
            List<String> codes = J.strings(b, "code");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.user.bookmarks) {
                if (!"BS".equals(J.s(m, "prod")) || !inPrograms(c, m, codes)) continue;
                JsonObject d = describe(c, m);
                if (!Learn.empty(J.s(b, "type")) && !J.s(b, "type").equalsIgnoreCase(J.s(m, "type"))) continue;
                if (!Learn.empty(J.s(b, "section")) && !J.s(b, "section").equalsIgnoreCase(J.s(d, "section"))) continue;
                String course = J.s(b, "course_id");
                if (!Learn.empty(course) && !course.equals(J.s(d, "course_id")) && !course.equals(J.s(d, "topic_id"))) continue;
                out.add(J.obj("id", J.s(m, "bmk_id"), "video_id", J.s(d, "video_id"), "topic", J.s(d, "topic"), "blk_name", J.s(d, "name"),
                        "subject", J.s(d, "subject"), "asset_type", J.s(d, "asset_type"), "blk_imgSvg", J.s(d, "img"),
                        "poster_img", J.obj("type", "image", "url", J.s(d, "img")), "blk_id", J.s(m, "item"), "bmk_category", J.s(m, "category"),
                        "type", J.s(m, "type"), "course_id", J.s(d, "course_id"), "section", J.s(d, "section")));
            }
            return BackendServer.page(out, J.i(b, "offset", 0), J.i(b, "page_size", 10), "bmks", "nextoffset");
        });
        s.route("POST", DASH + "bookmarks/count_by_bs", r -> {
            List<String> codes = J.strings(r.json(), "code");
            List<Object> out = new ArrayList<>();
            for (String[] t : BS_TYPES) {
                int n = 0;
                for (JsonObject m : r.user.bookmarks) if ("BS".equals(J.s(m, "prod")) && t[0].equals(J.s(m, "type")) && inPrograms(c, m, codes)) n++;
                out.add(J.obj("total", n, "type", t[1]));
            }
            return out;
        });
        s.route("POST", DASH + "bookmarks/filterTP", r -> {
            JsonObject b = r.json();
            List<JsonObject> out = new ArrayList<>();
            Set<String> chapters = new LinkedHashSet<>();
            for (JsonObject m : r.user.bookmarks) {
                if (!"TP".equals(J.s(m, "prod"))) continue;
                if (!Learn.empty(J.s(b, "type")) && !J.s(b, "type").equalsIgnoreCase(J.s(m, "type"))) continue;
                JsonObject d = describe(c, m);
                if (!Learn.empty(J.s(b, "course_id")) && !J.s(b, "course_id").equals(J.s(d, "course_id"))) continue;
                if (!Learn.empty(J.s(b, "category")) && !J.s(b, "category").equalsIgnoreCase(J.s(m, "category"))) continue;
                if (J.s(d, "chapter") != null) chapters.add(J.s(d, "chapter"));
                String ch = J.s(b, "chapter");
                if (!Learn.empty(ch) && !ch.equals(J.s(d, "chapter")) && !ch.equals(J.s(d, "chapter_id"))) continue;
                out.add(J.obj("id", J.s(m, "bmk_id"), "topic", J.s(d, "topic"), "blk_name", J.s(d, "name"), "chapter", J.s(d, "chapter"),
                        "asset_type", J.s(d, "asset_type"), "blk_imgSvg", J.s(d, "img"), "poster_img", J.obj("type", "image", "url", J.s(d, "img")),
                        "blk_id", J.s(m, "item"), "category", J.s(m, "category"), "type", J.s(m, "type"), "seq_id", J.s(d, "topic_id"),
                        "url", J.s(d, "url"), "blockId", J.s(m, "test"), "questionNo", d.get("qno"), "title", J.s(d, "name"),
                        "pblock_id", "question".equals(J.s(m, "kind")) ? J.s(m, "item") : null));
            }
            JsonObject pg = BackendServer.page(out, J.i(b, "offset", 0), J.i(b, "page_size", 10), "bmks", "nextoffset");
            pg.add("chapterList", J.of(new ArrayList<>(chapters)));
            return pg;
        });
        s.route("GET", DASH + "bookmarks/count_by_tp", r -> {
            int content = 0, fc = 0, ru = 0;
            for (JsonObject m : r.user.bookmarks) {
                if (!"TP".equals(J.s(m, "prod"))) continue;
                String t = J.s(m, "type");
                if ("FC".equals(t)) fc++;
                else if ("RU".equals(t)) ru++;
                else content++;
            }
            return List.of(J.obj("total", content, "type", "MCQ's/Videos/Notes"), J.obj("total", fc, "type", "Faculty Connect"),
                    J.obj("total", ru, "type", "Recent Updates"), J.obj("total", 0, "type", "Flashcards"), J.obj("total", 0, "type", "Workbooks"));
        });
        s.route("POST", DASH + "bookmarks/course_wise_count", r -> {
            List<String> types = J.strings(r.json(), "type");
            List<Object> out = new ArrayList<>();
            for (JsonObject co : c.tpCourses.values()) {
                int n = 0;
                for (JsonObject m : r.user.bookmarks)
                    if ("TP".equals(J.s(m, "prod")) && (types.isEmpty() || types.contains(J.s(m, "type")) || types.contains(countType(J.s(m, "type"))))
                            && J.s(co, "id").equals(J.s(describe(c, m), "course_id"))) n++;
                out.add(J.obj("total", n, "title", J.s(co, "title"), "course_id", J.s(co, "id")));
            }
            return out;
        });
        s.route("POST", LEARN + "note", r -> {
            String item = r.part("mcq_id") != null ? r.part("mcq_id") : r.part("app");
            String text = r.part("notes") != null ? r.part("notes") : r.part("note");
            BackendServer.require(item, "mcq_id");
            JsonObject note = null;
            for (JsonObject n : r.user.notes) if (item.equals(J.s(n, "item"))) note = n;
            if (note == null) {
                note = J.obj("id", s.newId("note"), "item", item, "files", new JsonArray());
                r.user.notes.add(note);
            }
            List<String> files = new ArrayList<>();
            for (Multipart.Part p : r.parts) {
                if (p.filename == null) continue;
                String path = "media/notes/" + J.s(note, "id") + "/" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
                s.media.put(path, p.data);
                files.add(path);
            }
            if ((text == null || text.trim().isEmpty()) && files.isEmpty() && J.a(note, "files").size() == 0)
                throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_input", "Write a note or attach a file.");
            note.addProperty("text", text == null ? "" : text);
            note.addProperty("type", r.part("type") != null ? r.part("type") : r.part("timestamp"));
            note.addProperty("at", s.now());
            for (String f : files) note.getAsJsonArray("files").add(f);
            return J.obj("transactionId", J.s(note, "id"));
        });
        s.route("POST", LEARN + "feedback", r -> {
            JsonObject b = r.json();
            int rating = J.i(b, "rating", 0);
            if (rating < 0 || rating > 5) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_rating", "Rating must be 0 to 5.");
            if (Learn.empty(J.s(b, "issue")) && Learn.empty(J.s(b, "message")) && rating == 0)
                throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_input", "Choose an issue, a rating or write a message.");
            JsonObject f = b.deepCopy();
            f.addProperty("transactionId", s.newId("fb"));
            f.addProperty("at", s.now());
            r.user.feedback.add(f);
            return J.obj("transactionId", J.s(f, "transactionId"));
        });
    }

    /** The count_by_tp kind a TP bookmark type is counted under (course_wise_count takes either). */
    private static String countType(String type) {
        return "FC".equals(type) ? "Faculty Connect" : "RU".equals(type) ? "Recent Updates" : "MCQ's/Videos/Notes";
    }

    /** What a catalogue id is, or null. */
    static String kind(Catalog c, String id) {
        if (c.units.containsKey(id)) return "unit";
        if (c.videos.containsKey(id)) return "video";
        if (c.notes.containsKey(id)) return "note";
        if (c.question(id) != null) return "question";
        if (c.tests.containsKey(id)) return "test";
        if (Learn.postById(c, id) != null) return "post";
        if (c.sessions.containsKey(id)) return "session";
        if (c.dissections.containsKey(id)) return "dissection";
        if (c.bsTopics.containsKey(id) || c.tpTopics.containsKey(id)) return "topic";
        if (c.bsCourses.containsKey(id) || c.tpCourses.containsKey(id)) return "course";
        return null;
    }

    /** The test a question bookmark belongs to: named in the request, else the first test holding it. */
    private static String testOf(Catalog c, JsonObject b, String item) {
        if (c.tests.containsKey(item)) return J.s(c.tests.get(item), "id");
        if (c.question(item) == null) return null;
        for (String k : new String[] {"block_id", "id", "sblock_id", "course_id"}) {
            JsonObject t = J.s(b, k) == null ? null : c.tests.get(J.s(b, k));
            if (t != null && J.strings(t, "questions").contains(item)) return J.s(t, "id");
        }
        for (JsonObject t : c.list("tests")) if (J.strings(t, "questions").contains(item)) return J.s(t, "id");
        return null;
    }

    private static String topicOf(Catalog c, JsonObject b, String item) {
        String k = kind(c, item);
        if ("unit".equals(k) || "video".equals(k) || "note".equals(k)) return c.parent.get(item);
        if ("topic".equals(k)) return item;
        String test = testOf(c, b, item);
        return test == null ? null : c.topicOfTest(test);
    }

    private static String typeOf(Catalog c, JsonObject b, String item) {
        switch (kind(c, item)) {
            case "unit": return c.units.get(item).get(2).getAsString();
            case "video": return "VIDEO";
            case "note": return "NOTE";
            case "post": return J.s(Learn.postById(c, item), "type");
            case "session": return J.s(c.sessions.get(item), "cat");
            case "dissection": return "DISSECTION";
            case "question":
            case "test": {
                String kind = J.s(c.tests.get(testOf(c, b, item)), "kind");
                return "BAQ".equals(kind) ? "TEST" : kind;
            }
            default: return J.s(b, "type", "").toUpperCase(Locale.ROOT);
        }
    }

    private static String categoryOf(Catalog c, JsonObject b, String item) {
        if ("question".equals(kind(c, item)) && !Learn.empty(J.s(b, "category"))) return J.s(b, "category");
        if (c.category.containsKey(item)) return c.category.get(item);
        String test = testOf(c, b, item), topic = test == null ? null : c.topicOfTest(test);
        if (topic != null) {
            JsonObject cats = J.o(c.tpTopics.get(topic), "cats");
            for (String cat : cats.keySet()) if (test.equals(J.s(cats.get(cat), "pyq")) || test.equals(J.s(cats.get(cat), "pqb"))) return cat;
        }
        return J.s(b, "category");
    }

    private static boolean inPrograms(Catalog c, JsonObject m, List<String> codes) {
        if (codes.isEmpty()) return true;
        String prog = J.s(describe(c, m), "program");
        return prog != null && (codes.contains(prog) || codes.contains(J.s(c.programs.get(prog), "_id")));
    }

    /** Display fields of a bookmark's item: name, topic, course, chapter, programme, image, question number. */
    static JsonObject describe(Catalog c, JsonObject m) {
        String item = J.s(m, "item"), k = J.s(m, "kind");
        JsonObject d = new JsonObject();
        String topic = null, name = item;
        switch (k) {
            case "unit":
                JsonArray u = c.units.get(item);
                name = u.get(3).getAsString();
                topic = c.parent.get(item);
                d.addProperty("section", u.get(1).getAsString());
                d.addProperty("asset_type", u.get(2).getAsString());
                if ("VIDEO".equals(u.get(2).getAsString())) d.addProperty("video_id", item);
                break;
            case "video":
            case "note":
                name = (k.equals("video") ? c.videos : c.notes).get(item).get(1).getAsString();
                topic = c.parent.get(item);
                d.addProperty("asset_type", k.toUpperCase(Locale.ROOT));
                if (k.equals("note")) d.addProperty("url", "notes/" + item + ".pdf");
                else d.addProperty("video_id", item);
                break;
            case "question":
                JsonObject t = c.tests.get(J.s(m, "test"));
                name = c.question(item).get(0).getAsString();
                d.addProperty("qno", J.strings(t, "questions").indexOf(item) + 1);
                d.addProperty("asset_type", "MCQ");
                topic = c.topicOfTest(J.s(t, "id"));
                if (topic == null) d.addProperty("course_id", J.s(t, "course_id"));
                break;
            case "post":
                JsonObject p = Learn.postById(c, item);
                name = J.s(p, "topic") + ": " + J.s(p, "subtopic");
                d.addProperty("asset_type", "POST");
                break;
            case "session":
                name = J.s(c.sessions.get(item), "title");
                d.addProperty("program", J.s(c.sessions.get(item), "program"));
                break;
            case "dissection":
                name = J.s(c.dissections.get(item), "title");
                d.addProperty("program", J.s(c.dissections.get(item), "program"));
                d.addProperty("video_id", J.s(c.dissections.get(item), "video_id"));
                break;
            case "topic":
                topic = item;
                break;
            default:
                d.addProperty("course_id", item);
        }
        d.addProperty("name", name);
        if (topic != null) {
            d.addProperty("topic_id", topic);
            if (c.bsTopics.containsKey(topic)) {
                String course = c.parent.get(topic);
                d.addProperty("topic", J.s(c.bsTopics.get(topic), "name"));
                d.addProperty("img", J.s(c.bsTopics.get(topic), "img"));
                d.addProperty("course_id", course);
                d.addProperty("subject", J.s(c.bsCourses.get(course), "title"));
                d.addProperty("program", c.programOf.get(course));
            } else {
                String ch = c.parent.get(topic), course = c.parent.get(ch);
                d.addProperty("topic", J.s(c.tpTopics.get(topic), "title"));
                d.addProperty("chapter", J.s(c.tpChapters.get(ch), "title"));
                d.addProperty("chapter_id", ch);
                d.addProperty("course_id", course);
                d.addProperty("subject", J.s(c.tpCourses.get(course), "title"));
                d.addProperty("img", J.s(c.tpCourses.get(course), "poster_img"));
            }
        }
        String course = J.s(d, "course_id");
        if (course != null && c.programOf.containsKey(course) && !d.has("program")) d.addProperty("program", c.programOf.get(course));
        if (course != null && !d.has("subject")) {
            JsonObject co = c.bsCourses.getOrDefault(course, c.tpCourses.get(course));
            if (co != null) d.addProperty("subject", J.s(co, "title"));
        }
        if (!d.has("section") && J.s(m, "section") != null) d.addProperty("section", J.s(m, "section"));
        return d;
    }
}
