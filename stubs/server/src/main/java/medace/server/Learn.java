// Stand-in for the app's backend REST server (test and local use only): content, sessions, search, bookmarks, notes.
package medace.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import medace.server.BackendServer.ApiError;

/** Home, courses, topics and progress, live sessions, dissections, updates, faculty, search, bookmarks, notes. */
final class Learn {
    private static final String MO = "med-orch/api/v1/", LEARN = "learn/api/v1/", DASH = "dashboard/api/v1/";
    /** BS unit type to its bookmark-count label (count_by_bs). */
    private static final String[][] BS_COUNT = {{"UNIT", "Modules"}, {"VIDEO", "Videos"}, {"NOTE", "Notes"}, {"EBOOK", "EBook"},
            {"FLASHCARD", "Flashcard"}, {"QBANK", "QBanks"}, {"TEST", "ScheduleTest"}};

    private Learn() {
    }

    static void register(BackendServer s) {
        Catalog c = s.catalog;
        // ---- BS home and topics
        s.route("GET", MO + "home", r -> {
            List<Object> cards = new ArrayList<>();
            for (JsonObject p : c.programs.values()) cards.add(programCard(s, r.user, p));
            return J.obj("subscriptions", cards);
        });
        s.route("POST", MO + "home/resume", r -> {
            String code = J.s(r.json(), "code", "");
            List<Object> items = new ArrayList<>();
            for (String tid : r.user.recentTopics) {
                String course = c.parent.get(tid);
                if (!code.isEmpty() && !code.equals(c.programOf.get(course)) && !code.equals(J.s(c.programs.get(c.programOf.get(course)), "_id"))) continue;
                JsonObject t = c.bsTopics.get(tid);
                JsonArray unit = null;
                for (JsonElement u : J.a(t, "units")) {
                    if (unit == null || !r.user.completed.contains(u.getAsJsonArray().get(0).getAsString())) unit = u.getAsJsonArray();
                    if (!r.user.completed.contains(unit.get(0).getAsString())) break;
                }
                items.add(J.obj("course", J.s(c.bsCourses.get(course), "title"), "course_id", course, "subsection", unit.get(1), "topic", J.s(t, "name"),
                        "title", unit.get(3), "block", unit.get(0), "type", unit.get(2), "imgSvg", J.s(t, "img"),
                        "bookmarkid", bookmarkOf(r.user, unit.get(0).getAsString()), "seq_id", tid, "code", c.programOf.get(course)));
            }
            return items;
        });
        s.route("GET", MO + "topic", r -> {
            String id = BackendServer.require(r.q("id"), "id");
            JsonObject t = c.bsTopics.get(id);
            if (t == null) throw BackendServer.notFound("Topic " + id);
            if (s.lockedFor(r.user, c.topicLocked(id), "BS")) throw BackendServer.locked();
            r.user.recentTopics.remove(id);
            r.user.recentTopics.add(0, id);
            List<Object> detail = new ArrayList<>();
            // The topic's own overview page is the first tab.
            List<Object> overview = List.of(J.obj("id", id, "_id", id, "name", J.s(t, "name"), "topics_block_status", J.obj("completion_status", topicDone(s, r.user, id), "id", id),
                    "imgSvg", J.s(t, "img"), "type", "OVERVIEW", "dur", 0, "bmk_id", bookmarkOf(r.user, id), "subSectionName", "Overview"));
            detail.add(J.obj("name", "Overview", "seq_id", id + "-overview", "_id", id + "-overview",
                    "subsection", List.of(J.obj("name", "Overview", "_id", id + "-overview", "unit", overview)), "isSelected", false));
            for (String section : new String[] {"Study", "Resource Center", "CYU"}) {
                List<Object> subs = new ArrayList<>();
                Set<String> types = new LinkedHashSet<>();
                for (JsonElement u : J.a(t, "units")) if (section.equals(u.getAsJsonArray().get(1).getAsString())) types.add(u.getAsJsonArray().get(2).getAsString());
                for (String type : types) {
                    List<Object> unitList = new ArrayList<>();
                    for (JsonElement u : J.a(t, "units")) {
                        JsonArray a = u.getAsJsonArray();
                        if (!section.equals(a.get(1).getAsString()) || !type.equals(a.get(2).getAsString())) continue;
                        String uid = a.get(0).getAsString();
                        unitList.add(J.obj("id", uid, "_id", uid, "name", a.get(3), "topics_block_status", J.obj("completion_status", r.user.completed.contains(uid), "id", uid),
                                "imgSvg", J.s(t, "img"), "type", type, "dur", a.get(4).getAsDouble(), "bmk_id", bookmarkOf(r.user, uid), "subSectionName", label(type)));
                    }
                    subs.add(J.obj("name", label(type), "_id", id + "-" + type, "unit", unitList));
                }
                if (!subs.isEmpty()) detail.add(J.obj("name", section, "seq_id", id + "-" + section.toLowerCase(Locale.ROOT).replace(' ', '-'), "_id", id + "-" + section.toLowerCase(Locale.ROOT).replace(' ', '-'), "subsection", subs, "isSelected", false));
            }
            return J.obj("courseId", c.parent.get(id), "detail", detail, "_id", id, "img", J.s(t, "img"), "metric", metric(t), "name", J.s(t, "name"));
        });
        s.route("POST", MO + "topics_completion_status", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : J.strings(r.json(), "topic_ids")) {
                JsonObject t = c.bsTopics.getOrDefault(id, c.tpTopics.get(id));
                if (t != null) {
                    out.add(J.obj("completion_status", topicDone(s, r.user, id), "id", id));
                    for (String uid : contentIds(c, id)) out.add(J.obj("completion_status", r.user.completed.contains(uid), "id", uid));
                } else if (c.units.containsKey(id) || c.videos.containsKey(id)) {
                    out.add(J.obj("completion_status", r.user.completed.contains(id), "id", id));
                } else {
                    // A section of a BS topic (its seq_id): the state of each of its units.
                    for (JsonArray u : c.units.values()) {
                        String uid = u.get(0).getAsString();
                        if (id.equals(c.parent.get(uid) + "-" + u.get(1).getAsString().toLowerCase(Locale.ROOT).replace(' ', '-')))
                            out.add(J.obj("completion_status", r.user.completed.contains(uid), "id", uid));
                    }
                }
            }
            return J.obj("topics_block_status", out);
        });
        s.route("POST", MO + "courses_completion_status", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : J.strings(r.json(), "course_ids")) if (c.bsCourses.containsKey(id) || c.tpCourses.containsKey(id)) out.add(courseStatus(s, r.user, id));
            return out;
        });
        // ---- TP courses and topics
        s.route("GET", LEARN + "course/list", r -> {
            boolean bs = "BS".equalsIgnoreCase(r.q("prodCode"));
            List<Object> out = new ArrayList<>();
            for (JsonObject course : (bs ? c.bsCourses : c.tpCourses).values()) {
                String id = J.s(course, "id");
                JsonObject st = courseStatus(s, r.user, id);
                out.add(J.obj("title", J.s(course, "title"), "id", id, "total_topics", st.get("total_topics"), "completed_topics", st.get("completed_topics"), "courseStatus", st));
            }
            return J.obj("courses", out);
        });
        s.route("GET", LEARN + "course/{course_id}", r -> {
            JsonObject course = c.tpCourses.get(r.p("course_id"));
            if (course == null) throw BackendServer.notFound("Course " + r.p("course_id"));
            int[] total = new int[4];
            double minutes = 0;
            List<Object> chapters = new ArrayList<>();
            for (JsonObject ch : J.objects(J.a(course, "chapters"))) {
                List<Object> topics = new ArrayList<>();
                for (JsonObject t : J.objects(J.a(ch, "topics"))) {
                    String tid = J.s(t, "id");
                    double[] m = tpCounts(c, t);
                    minutes += m[0];
                    for (int i = 1; i < 4; i++) total[i] += (int) m[i];
                    topics.add(J.obj("metadata", J.obj("vid", Math.round(m[0]), "vid_unit", "mins", "notes", (int) m[1], "pre", (int) m[2], "post", (int) m[3]),
                            "_id", tid, "id", tid, "title", J.s(t, "title"), "status", topicStatus(s, r.user, tid), "speedo", speedo(J.o(t, "speedo"))));
                }
                chapters.add(J.obj("_id", J.s(ch, "_id"), "title", J.s(ch, "title"), "topics", topics, "isSelected", false, "isLock", s.lockedFor(r.user, c.locked(ch), "TP")));
            }
            return J.obj("metadata", J.obj("vid", minutes >= 60 ? (int) Math.round(minutes / 60.0) : (int) Math.round(minutes),
                            "vid_unit", minutes >= 60 ? "hrs" : "mins", "notes", total[1], "pre", total[2], "post", total[3]),
                    "course_id", J.s(course, "id"), "desc", J.s(course, "desc"), "vid_id", J.s(course, "vid_id"), "dur", J.s(course, "dur"),
                    "poster_img", J.s(course, "poster_img"), "chapters", chapters);
        });
        s.route("GET", LEARN + "course/topic/{block_id}", r -> {
            String tid = r.p("block_id");
            JsonObject t = c.tpTopics.get(tid);
            if (t == null) throw BackendServer.notFound("Topic " + tid);
            if (s.lockedFor(r.user, c.topicLocked(tid), "TP")) throw BackendServer.locked();
            JsonObject out = J.obj("MUST", null, "NICE", null, "MAY", null, "course_id", c.parent.get(c.parent.get(tid)), "speedo", speedo(J.o(t, "speedo")));
            JsonObject cats = J.o(t, "cats");
            for (String cat : cats.keySet()) {
                JsonObject cc = cats.getAsJsonObject(cat);
                List<Object> vids = new ArrayList<>(), notes = new ArrayList<>();
                for (JsonElement v : J.a(cc, "videos")) {
                    String vid = v.getAsJsonArray().get(0).getAsString();
                    vids.add(J.obj("id", vid, "dur", v.getAsJsonArray().get(2), "status", r.user.completed.contains(vid) ? 3 : 0,
                            "title", v.getAsJsonArray().get(1), "desc", J.s(t, "title") + ": " + v.getAsJsonArray().get(1).getAsString(),
                            "poster_img", "tp/videos/" + vid + ".png", "bookmarkid", bookmarkOf(r.user, vid), "bookmarked", bookmarkOf(r.user, vid) != null,
                            "note", noteOf(r.user, vid), "feedbackid", feedbackOf(r.user, vid), "currentTrackPosition", 0));
                }
                for (JsonElement n : J.a(cc, "notes")) {
                    String nid = n.getAsJsonArray().get(0).getAsString();
                    notes.add(subModel(s, r.user, nid, r.user.completed.contains(nid) ? 3 : 0, n.getAsJsonArray().get(2).getAsInt(), 0, "notes/" + nid + ".pdf", null, 0));
                }
                out.add(cat, J.obj("Videos", vids, "Notes", notes, "PYQ", testModel(s, r.user, J.s(cc, "pyq")), "PQB", testModel(s, r.user, J.s(cc, "pqb"))));
            }
            return out;
        });
        s.route("POST", LEARN + "course/markvideocomplete/{seq_id}/{vid_id}", r -> {
            String vid = r.p("vid_id");
            if (!c.videos.containsKey(vid) && !c.units.containsKey(vid) && !c.notes.containsKey(vid)) throw BackendServer.notFound("Video " + vid);
            String topic = c.parent.get(vid);
            if (s.lockedFor(r.user, c.topicLocked(topic), c.productOf(vid))) throw BackendServer.locked();
            r.user.completed.add(vid);
            return J.obj("msg", "Marked complete.", "seq_id", r.p("seq_id"), "vid_id", vid);
        });
        // The notes' PDFs, as the content host serves them (no login needed).
        s.open("GET", "notes/{file}", r -> {
            String id = r.p("file").replaceFirst("\\.pdf$", "");
            if (!c.notes.containsKey(id)) throw BackendServer.notFound("Notes " + r.p("file"));
            return Data.NOTE_PDF.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        });
        // ---- live sessions
        for (String[] kind : new String[][] {{"livetutor", "LIVE_TUTOR"}, {"doubt_clearance", "DCS"}, {"webinar", "WEBINAR"}}) {
            s.route("POST", MO + kind[0], r -> {
                JsonObject b = r.json();
                String subs = J.s(b, "subs_id", ""), filter = J.s(b, "type", "all").toLowerCase(Locale.ROOT);
                long now = s.now();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject ses : c.sessions.values()) {
                    if (!kind[1].equals(J.s(ses, "cat"))) continue;
                    JsonObject prog = c.programs.get(J.s(ses, "program"));
                    if (!subs.isEmpty() && !subs.equals(J.s(ses, "program")) && !subs.equals(J.s(prog, "_id"))) continue;
                    long st = c.at(ses, "at"), en = st + Math.round(J.l(ses, "hours", 1) * 3600.0);
                    String when = now < st ? "upcoming" : now > en ? "past" : "live";
                    if (!filter.equals("all") && !filter.equals(when)) continue;
                    list.add(viewAll(s, r.user, ses));
                }
                list.sort(Comparator.comparingLong(o -> J.l(o, "s_time", 0)));
                if (filter.equals("past")) java.util.Collections.reverse(list);
                return BackendServer.page(list, J.i(b, "offset", 0), J.i(b, "page_size", 10), "data", "nextoffset");
            });
        }
        s.route("GET", MO + "zoom/token", r -> {
            String meeting = BackendServer.require(r.q("meeting_id"), "meeting_id");
            JsonObject ses = null;
            for (JsonObject x : c.sessions.values()) if (meeting.equals(J.s(x, "conf_ref"))) ses = x;
            if (ses == null) throw BackendServer.notFound("Meeting " + meeting);
            if (s.lockedFor(r.user, c.locked(ses), "BS")) throw BackendServer.locked();
            long st = c.at(ses, "at"), en = st + Math.round(J.l(ses, "hours", 1) * 3600.0);
            if (s.now() < st - 900 || s.now() > en)
                throw new ApiError(409, BackendServer.BAD_INPUT, "session_not_live", "You can join from 15 minutes before the start until the end.");
            Base64.Encoder e = Base64.getUrlEncoder().withoutPadding();
            String body = e.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes()) + "." + e.encodeToString(J.obj("mn", meeting, "role", 0,
                    "iat", s.now(), "exp", en, "user", r.user.id).toString().getBytes());
            return J.obj("access_token", body + "." + e.encodeToString(s.hmac(body)));
        });
        // ---- dissections
        s.route("GET", DASH + "dissection/count", r -> {
            List<Object> regions = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject d : c.dissections.values()) seen.add(J.s(d, "region"));
            for (String reg : seen) {
                JsonObject first = null;
                int n = 0;
                for (JsonObject d : c.dissections.values()) if (reg.equals(J.s(d, "region"))) {
                    n++;
                    if (first == null) first = d;
                }
                regions.add(J.obj("region", reg, "count", n, "subject", J.s(first, "subject"), "icon", icon(reg)));
            }
            return J.obj("regions", regions, "totalCount", c.dissections.size());
        });
        s.route("GET", DASH + "dissection", r -> dissections(s, r.user, r.q("region")));
        s.route("POST", MO + "dissection", r -> BackendServer.page(dissections(s, r.user, J.s(r.json(), "region")), J.i(r.json(), "offset", 0),
                J.i(r.json(), "page_size", 10), "data", "nextoffset"));
        s.route("GET", DASH + "dissection/{id}", r -> {
            JsonObject d = c.dissections.get(r.p("id"));
            if (d == null) throw BackendServer.notFound("Dissection " + r.p("id"));
            if (s.lockedFor(r.user, c.locked(d), "BS")) throw BackendServer.locked();
            return dissection(s, r.user, d);
        });
        // ---- TP dashboard: announcements, updates, faculty, app info
        s.route("GET", DASH + "announcement", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : c.list("announcements")) {
                long at = c.at(a, "at");
                if (at > s.now()) continue;
                out.add(J.obj("annoc_time", at, "assets", List.of(J.obj("content", J.s(a, "text"), "_id", J.s(a, "id") + "-1", "type", "text")),
                        "_id", J.s(a, "id"), "id", J.s(a, "id"), "publish_time", at, "title", J.s(a, "title"), "annoc_type", J.s(a, "type")));
            }
            out.sort(Comparator.comparingLong(o -> -J.l(o, "publish_time", 0)));
            return out;
        });
        s.route("POST", DASH + "posts", r -> {
            JsonObject b = r.json();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : c.list("posts")) {
                if (c.at(p, "at") > s.now()) continue;
                if (!empty(J.s(b, "post_type")) && !J.s(b, "post_type").equals(J.s(p, "type"))) continue;
                if (!empty(J.s(b, "post_by")) && !J.s(b, "post_by").equals(J.s(p, "post_by"))) continue;
                if (!empty(J.s(b, "subject")) && !J.s(b, "subject").equalsIgnoreCase(J.s(p, "subject"))) continue;
                if (J.b(b, "isBookmarked") && bookmarkOf(r.user, J.s(p, "_id")) == null) continue;
                out.add(post(s, r.user, p));
            }
            out.sort(Comparator.comparingLong(o -> -J.l(o, "publish_time", 0)));
            JsonObject pg = BackendServer.page(out, J.i(b, "offset", 0), J.b(b, "isHome") ? 3 : J.i(b, "page_size", 10), "posts", "next_offset");
            if (J.b(b, "isHome")) pg.add("next_offset", null);
            return pg;
        });
        s.route("POST", DASH + "posts/feeling", r -> {
            List<Object> out = new ArrayList<>();
            if (r.body == null || !r.body.isJsonArray()) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_input", "A list of feelings is required.");
            for (JsonObject f : J.objects(r.body.getAsJsonArray())) {
                String pid = BackendServer.require(J.s(f, "post_id"), "post_id");
                if (postById(c, pid) == null) throw BackendServer.notFound("Post " + pid);
                if (J.s(f, "feeling") == null) r.user.feelings.remove(pid);
                else r.user.feelings.put(pid, J.i(f, "feeling", 0));
                out.add(J.obj("feel_id", pid + "-" + r.user.id, "post_id", pid));
            }
            return out;
        });
        s.route("GET", LEARN + "staff/list", r -> {
            List<Object> users = new ArrayList<>();
            int i = 1;
            for (JsonObject f : c.faculty.values())
                users.add(J.obj("id", i++, "userid", J.s(f, "userid"), "name", J.s(f, "name"), "icon", J.s(f, "icon"), "course", J.s(f, "course"), "desc", J.s(f, "desc")));
            return J.obj("msgs", "ok", "data", J.obj("users", users));
        });
        s.route("GET", DASH + "appinfo/forceUpdate", r -> {
            int min = J.i(J.o(c.root, "appInfo"), r.q("os") == null ? "Android" : r.q("os"), 0);
            int have = (int) J.l(J.obj("v", r.q("app_version_code")), "v", 0);
            return J.obj("force_update", have < min);
        });
        // ---- search
        s.route("GET", LEARN + "search/get", r -> J.obj("result", tpSearch(s, r.user, r.q("q"))));
        s.route("GET", LEARN + "search/result", r -> J.obj("result", tpSearch(s, r.user, r.q("q"))));
        s.route("GET", "{action_url}/api/v1/search/suggest", r -> {
            String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT);
            Set<String> out = new LinkedHashSet<>();
            if ("learn".equals(r.p("action_url"))) {
                for (JsonObject t : c.tpTopics.values()) addIf(out, J.s(t, "title"), q);
                for (JsonObject co : c.tpCourses.values()) addIf(out, J.s(co, "title"), q);
            } else {
                for (JsonObject x : bsSearch(s, r.user, "", r.q("prog"), "")) addIf(out, J.s(x, "title"), q);
            }
            return J.obj("suggests", new ArrayList<>(out).subList(0, Math.min(out.size(), 8)));
        });
        s.route("GET", MO + "search/result", r -> J.obj("result", bsSearch(s, r.user, r.q("q"), r.q("prog"), r.q("cat"))));
        Marks.register(s);
    }

    // ---- builders ----------------------------------------------------------------------------------------------

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private static String label(String type) {
        for (String[] t : BS_COUNT) if (t[0].equals(type)) return t[1];
        return type;
    }

    private static JsonObject metric(JsonObject topic) {
        int study = 0, rc = 0, vid = 0;
        for (JsonElement u : J.a(topic, "units")) {
            JsonArray a = u.getAsJsonArray();
            if ("Study".equals(a.get(1).getAsString())) study++;
            if ("Resource Center".equals(a.get(1).getAsString())) rc++;
            if ("VIDEO".equals(a.get(2).getAsString())) vid++;
        }
        return J.obj("subTopicCnt", study, "rcCnt", rc, "videoCnt", vid);
    }

    private static JsonObject programCard(BackendServer s, User u, JsonObject p) {
        Catalog c = s.catalog;
        String code = J.s(p, "code");
        List<Object> courses = new ArrayList<>(), sessions = new ArrayList<>(), mcq = new ArrayList<>(), dis = new ArrayList<>();
        for (String cid : J.strings(p, "courses")) {
            JsonObject co = c.bsCourses.get(cid);
            List<Object> subs = new ArrayList<>();
            for (JsonObject t : J.objects(J.a(co, "topics")))
                subs.add(J.obj("id", J.s(t, "id"), "name", J.s(t, "name"), "img", J.s(t, "img"), "metric", metric(t), "isLock", s.lockedFor(u, c.locked(t), "BS")));
            courses.add(J.obj("title", J.s(co, "title"), "id", cid, "img", J.s(co, "img"), "vdo", J.s(co, "vdo"), "dur", J.s(co, "dur"),
                    "poster_img", J.s(co, "poster_img"), "desc", J.s(co, "desc"), "subtopics", subs, "courseStatus", courseStatus(s, u, cid), "glossary", J.s(co, "glossary")));
        }
        for (JsonObject ses : c.sessions.values()) {
            if (!code.equals(J.s(ses, "program"))) continue;
            long end = c.at(ses, "at") + Math.round(J.l(ses, "hours", 1) * 3600.0);
            if (end >= s.now()) sessions.add(viewAll(s, u, ses));
        }
        for (JsonObject m : Tests.dailyMcqs(s, "BS")) mcq.add(m);
        for (JsonObject d : c.dissections.values()) if (code.equals(J.s(d, "program"))) dis.add(dissection(s, u, d));
        return J.obj("_id", J.s(p, "_id"), "code", code, "prod_name", J.s(p, "name"), "prod_code", "BS", "map", J.o(p, "map"), "promos", J.a(p, "promos"),
                "courses", courses, "doubt_clearance", sessions, "mcq", mcq, "dissection", dis, "isSelected", false);
    }

    /** A session as ViewAllData / SessionsModel (the two share their field names). */
    private static JsonObject viewAll(BackendServer s, User u, JsonObject ses) {
        Catalog c = s.catalog;
        long st = c.at(ses, "at");
        List<Object> mentors = new ArrayList<>();
        for (String f : J.strings(ses, "mentors")) {
            JsonObject m = c.faculty.get(f);
            mentors.add(J.obj("name", J.s(m, "name"), "qual", J.s(m, "qual"), "img", J.s(m, "icon"), "spec", J.s(m, "spec")));
        }
        boolean lock = s.lockedFor(u, c.locked(ses), "BS");
        return J.obj("id", J.s(ses, "id"), "type", J.s(ses, "cat"), "title", J.s(ses, "title"), "s_time", st,
                "e_time", st + Math.round(J.l(ses, "hours", 1) * 3600.0), "img", "sessions/" + J.s(ses, "id") + ".png",
                "conf_ref", lock ? null : J.s(ses, "conf_ref"), "topic", J.s(ses, "topic"), "recommended", J.s(ses, "recommended"),
                "objs", J.s(ses, "objs"), "about", J.s(ses, "about"), "bookmarkId", bookmarkOf(u, J.s(ses, "id")), "mentors", mentors,
                "code", J.s(ses, "program"), "subs", List.of(J.obj("_id", J.s(c.programs.get(J.s(ses, "program")), "_id"))),
                "updated_time", st - 86400);
    }

    private static JsonObject icon(String region) {
        return J.obj("type", "svg", "path", "regions/" + region.toLowerCase(Locale.ROOT).replace(' ', '-') + ".svg");
    }

    private static List<JsonObject> dissections(BackendServer s, User u, String region) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.catalog.dissections.values())
            if (empty(region) || "ALL".equalsIgnoreCase(region) || region.equalsIgnoreCase(J.s(d, "region"))) out.add(dissection(s, u, d));
        return out;
    }

    private static JsonObject dissection(BackendServer s, User u, JsonObject d) {
        int inRegion = 0;
        for (JsonObject x : s.catalog.dissections.values()) if (J.s(x, "region").equals(J.s(d, "region"))) inRegion++;
        String id = J.s(d, "_id");
        return J.obj("dur", J.i(d, "dur", 0), "icon", icon(J.s(d, "region")), "region", J.s(d, "region"), "title", J.s(d, "title"),
                "poster_img", "dissection/" + id + ".png", "thumbnail_img", "dissection/" + id + "-thumb.png", "frame_width", 1280,
                "subs", List.of(J.obj("_id", J.s(s.catalog.programs.get(J.s(d, "program")), "_id"))), "subject", J.s(d, "subject"),
                "description", J.s(d, "description"), "frame_height", 720, "lastUpdated", s.catalog.t0, "__v", 0, "_id", id,
                "videoViewCount", 0, "video_id", J.l(d, "video_id", 0), "bmk_id", bookmarkOf(u, id), "regionVideoCount", inRegion,
                "isLock", s.lockedFor(u, s.catalog.locked(d), "BS"));
    }

    static JsonObject postById(Catalog c, String id) {
        for (JsonObject p : c.list("posts")) if (id.equals(J.s(p, "_id"))) return p;
        return null;
    }

    private static JsonObject post(BackendServer s, User u, JsonObject p) {
        JsonObject f = s.catalog.faculty.get(J.s(p, "post_by"));
        long at = s.catalog.at(p, "at");
        List<Object> assets = new ArrayList<>();
        for (JsonObject a : J.objects(J.a(p, "assets"))) assets.add(J.obj("path", J.s(a, "path"), "type", J.s(a, "type"), "videoId", null, "videoDetail", null));
        return J.obj("assets", assets, "desc", J.s(p, "desc"), "end_date", at + 30L * 86400, "_id", J.s(p, "_id"), "post_by", J.s(p, "post_by"),
                "publish_time", at, "start_date", at, "subject", J.s(p, "subject"), "subtopic", J.s(p, "subtopic"), "topic", J.s(p, "topic"),
                "type", J.s(p, "type"), "username", J.s(f, "name"), "__v", 0, "feeling", u.feelings.get(J.s(p, "_id")),
                "bmk_id", bookmarkOf(u, J.s(p, "_id")), "icon", J.obj("path", J.s(f, "icon").replaceFirst("\\.png$", ""), "type", "image/png"));
    }

    private static JsonObject speedo(JsonObject sp) {
        List<Object> years = new ArrayList<>();
        for (JsonElement y : J.a(sp, "yeartbl"))
            years.add(J.obj("_id", "y" + y.getAsJsonArray().get(0).getAsString(), "year", y.getAsJsonArray().get(0), "val", y.getAsJsonArray().get(1)));
        return J.obj("heading", J.s(sp, "heading"), "yeartbl", years, "greyarea", J.a(sp, "greyarea"));
    }

    /** TP topic totals: {video minutes, notes, PYQ questions, PQB questions}. */
    static double[] tpCounts(Catalog c, JsonObject t) {
        double[] m = new double[4];
        JsonObject cats = J.o(t, "cats");
        for (String cat : cats.keySet()) {
            JsonObject cc = cats.getAsJsonObject(cat);
            for (JsonElement v : J.a(cc, "videos")) m[0] += Catalog.minutes(v.getAsJsonArray().get(2).getAsString());
            m[1] += J.a(cc, "notes").size();
            if (J.s(cc, "pyq") != null) m[2] += J.a(c.tests.get(J.s(cc, "pyq")), "questions").size();
            if (J.s(cc, "pqb") != null) m[3] += J.a(c.tests.get(J.s(cc, "pqb")), "questions").size();
        }
        return m;
    }

    /** Ids whose completion makes a topic complete: BS units, or TP videos. */
    static List<String> contentIds(Catalog c, String topicId) {
        List<String> ids = new ArrayList<>();
        JsonObject bs = c.bsTopics.get(topicId);
        if (bs != null) for (JsonElement u : J.a(bs, "units")) ids.add(u.getAsJsonArray().get(0).getAsString());
        JsonObject tp = c.tpTopics.get(topicId);
        if (tp != null) for (String vid : c.videos.keySet()) if (topicId.equals(c.parent.get(vid))) ids.add(vid);
        return ids;
    }

    static boolean topicDone(BackendServer s, User u, String topicId) {
        List<String> ids = contentIds(s.catalog, topicId);
        return !ids.isEmpty() && u.completed.containsAll(ids);
    }

    /** 0 not started, 1 under way, 3 done. */
    static int topicStatus(BackendServer s, User u, String topicId) {
        if (topicDone(s, u, topicId)) return 3;
        for (String id : contentIds(s.catalog, topicId)) if (u.completed.contains(id)) return 1;
        return 0;
    }

    static JsonObject courseStatus(BackendServer s, User u, String courseId) {
        Catalog c = s.catalog;
        int total = 0, done = 0;
        for (String tid : c.bsTopics.keySet()) if (courseId.equals(c.parent.get(tid))) {
            total++;
            if (topicDone(s, u, tid)) done++;
        }
        for (String tid : c.tpTopics.keySet()) if (courseId.equals(c.parent.get(c.parent.get(tid)))) {
            total++;
            if (topicDone(s, u, tid)) done++;
        }
        return J.obj("completed_topics", done, "id", courseId, "total_topics", total);
    }

    private static JsonObject subModel(BackendServer s, User u, String id, int status, int pages, int qcount, String url, User.Attempt a, int duration) {
        return J.obj("id", id, "status", status, "pages", pages, "bookmarked", bookmarkOf(u, id) != null, "qcount", qcount, "bookmarkid", bookmarkOf(u, id),
                "mode", a == null ? "" : a.mode, "url", url, "time_spent", a == null ? 0 : a.timeSpent, "offset", a == null ? 0 : a.offset,
                "page", a == null ? 0 : a.page, "duration", duration);
    }

    private static JsonObject testModel(BackendServer s, User u, String testId) {
        JsonObject t = testId == null ? null : s.catalog.tests.get(testId);
        if (t == null) return subModel(s, u, "", 0, 0, 0, "", null, 0);
        User.Attempt a = u.attempts.get(testId);
        return subModel(s, u, testId, a == null ? 0 : a.status, 0, J.a(t, "questions").size(), "", a, J.i(t, "duration", 0));
    }

    /** Suggests a title when one of its words starts with the typed prefix. */
    private static void addIf(Set<String> out, String title, String q) {
        if (title != null && (" " + title.toLowerCase(Locale.ROOT)).contains(" " + q)) out.add(title);
    }

    private static boolean matches(String q, String... texts) {
        if (q == null || q.trim().isEmpty()) return true;
        String all = String.join(" ", texts).toLowerCase(Locale.ROOT);
        for (String w : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) if (!all.contains(w)) return false;
        return true;
    }

    private static JsonObject meta(String cardType) {
        JsonObject m = new JsonObject();
        for (String k : new String[] {"mentors_img", "about", "title", "topic", "conf_ref", "recommended", "mentors_name", "mentors_qual", "mentors_spec",
                "objs", "mentors", "s_time", "e_time", "dur", "sub", "course_id", "imgPdf", "imgSvg", "type", "bmk_id", "frame_width", "frame_height",
                "icon_type", "icon_path", "video_id", "region"}) m.add(k, null);
        m.addProperty("card_type", cardType);
        return m;
    }

    private static List<JsonObject> tpSearch(BackendServer s, User u, String q) {
        Catalog c = s.catalog;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : c.tpTopics.values()) {
            String tid = J.s(t, "id"), ch = c.parent.get(tid), course = c.parent.get(ch);
            StringBuilder content = new StringBuilder();
            for (String id : c.videos.keySet()) if (tid.equals(c.parent.get(id))) content.append(' ').append(c.videos.get(id).get(1).getAsString());
            for (String id : c.notes.keySet()) if (tid.equals(c.parent.get(id))) content.append(' ').append(c.notes.get(id).get(1).getAsString());
            String chTitle = J.s(c.tpChapters.get(ch), "title"), sub = J.s(c.tpCourses.get(course), "title");
            if (!matches(q, J.s(t, "title"), chTitle, sub, content.toString())) continue;
            double[] m = tpCounts(c, t);
            JsonObject md = meta("TOPIC");
            md.addProperty("title", J.s(t, "title"));
            md.addProperty("sub", sub);
            md.addProperty("course_id", course);
            md.addProperty("bmk_id", bookmarkOf(u, tid));
            out.add(J.obj("chapter", chTitle, "id", tid, "notes", (int) m[1], "post", (int) m[3], "pre", (int) m[2], "sub", sub, "title", J.s(t, "title"),
                    "vid", (int) Math.round(m[0]), "vid_unit", "mins", "metadata", md, "isLock", s.lockedFor(u, c.topicLocked(tid), "TP")));
        }
        return out;
    }

    private static List<JsonObject> bsSearch(BackendServer s, User u, String q, String prog, String cat) {
        Catalog c = s.catalog;
        List<JsonObject> out = new ArrayList<>();
        boolean any = empty(cat);
        for (JsonObject t : c.bsTopics.values()) {
            String tid = J.s(t, "id"), course = c.parent.get(tid);
            if (!empty(prog) && !prog.equals(c.programOf.get(course))) continue;
            boolean lock = s.lockedFor(u, c.locked(t), "BS");
            if ((any || "LEARN".equals(cat)) && matches(q, J.s(t, "name"), J.s(c.bsCourses.get(course), "title"))) {
                JsonObject md = meta("TOPIC");
                md.addProperty("title", J.s(t, "name"));
                md.addProperty("sub", J.s(c.bsCourses.get(course), "title"));
                md.addProperty("course_id", course);
                md.addProperty("imgSvg", J.s(t, "img"));
                out.add(J.obj("cat", "LEARN", "id", tid, "img", J.s(t, "img"), "metadata", md, "title", J.s(t, "name"), "isLock", lock));
            }
            for (JsonElement e : J.a(t, "units")) {
                JsonArray a = e.getAsJsonArray();
                if (!(any || "LEARN".equals(cat)) || !matches(q, a.get(3).getAsString(), J.s(t, "name"))) continue;
                JsonObject md = meta("UNIT");
                md.addProperty("title", a.get(3).getAsString());
                md.addProperty("topic", J.s(t, "name"));
                md.addProperty("sub", J.s(c.bsCourses.get(course), "title"));
                md.addProperty("course_id", course);
                md.addProperty("type", a.get(2).getAsString());
                md.addProperty("dur", a.get(4).getAsString());
                md.addProperty("imgSvg", J.s(t, "img"));
                md.addProperty("bmk_id", bookmarkOf(u, a.get(0).getAsString()));
                out.add(J.obj("cat", "LEARN", "id", a.get(0).getAsString(), "img", J.s(t, "img"), "metadata", md, "title", a.get(3).getAsString(), "isLock", lock));
            }
        }
        for (JsonObject ses : c.sessions.values()) {
            String sc = J.s(ses, "cat");
            if (!(any || sc.equals(cat)) || (!empty(prog) && !prog.equals(J.s(ses, "program"))) || !matches(q, J.s(ses, "title"), J.s(ses, "topic"), J.s(ses, "about"))) continue;
            JsonObject v = viewAll(s, u, ses), md = meta("SESSION");
            for (String k : new String[] {"about", "title", "topic", "conf_ref", "recommended", "objs", "s_time", "e_time", "type"}) md.add(k, v.get(k));
            JsonObject m0 = J.a(v, "mentors").size() > 0 ? J.a(v, "mentors").get(0).getAsJsonObject() : null;
            md.addProperty("mentors_name", J.s(m0, "name"));
            md.addProperty("mentors_qual", J.s(m0, "qual"));
            md.addProperty("mentors_spec", J.s(m0, "spec"));
            md.addProperty("mentors_img", J.s(m0, "img"));
            md.addProperty("bmk_id", bookmarkOf(u, J.s(ses, "id")));
            out.add(J.obj("cat", sc, "id", J.s(ses, "id"), "img", J.s(v, "img"), "metadata", md, "title", J.s(ses, "title"), "isLock", s.lockedFor(u, c.locked(ses), "BS")));
        }
        for (JsonObject d : c.dissections.values()) {
            if (!(any || "DISECTION".equals(cat)) || (!empty(prog) && !prog.equals(J.s(d, "program"))) || !matches(q, J.s(d, "title"), J.s(d, "region"), J.s(d, "description"))) continue;
            JsonObject v = dissection(s, u, d), md = meta("DISECTION");
            for (String k : new String[] {"title", "region", "video_id", "frame_width", "frame_height", "bmk_id"}) md.add(k, v.get(k));
            md.addProperty("about", J.s(d, "description"));
            md.addProperty("dur", J.s(d, "dur"));
            md.addProperty("sub", J.s(d, "subject"));
            md.add("icon_type", J.o(v, "icon").get("type"));
            md.add("icon_path", J.o(v, "icon").get("path"));
            out.add(J.obj("cat", "DISECTION", "id", J.s(d, "_id"), "img", J.s(v, "poster_img"), "metadata", md, "title", J.s(d, "title"), "isLock", v.get("isLock")));
        }
        return out;
    }

    // ---- per-user lookups used across handlers -------------------------------------------------------------------

    static String bookmarkOf(User u, String itemId) {
        if (itemId == null) return null;
        for (JsonObject b : u.bookmarks) if (itemId.equals(J.s(b, "item"))) return J.s(b, "bmk_id");
        return null;
    }

    static String noteOf(User u, String itemId) {
        for (JsonObject n : u.notes) if (itemId != null && itemId.equals(J.s(n, "item"))) return J.s(n, "id");
        return null;
    }

    static String feedbackOf(User u, String itemId) {
        String found = null;
        for (JsonObject f : u.feedback) if (itemId != null && (itemId.equals(J.s(f, "mcq_id")) || itemId.equals(J.s(f, "video_id")) || itemId.equals(J.s(f, "sblock_id")))) found = J.s(f, "transactionId");
        return found;
    }
}
