// Stand-in for the app's backend REST server (test and local use only): study plans scheduled from study hours.
package medace.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import medace.server.BackendServer.ApiError;
import medace.server.BackendServer.Req;

/**
 * A plan covers chosen chapters and categories (MUST, NICE, MAY) of one TP subject. Its items (a topic's videos,
 * PYQ set, PQB set per category) are laid out day by day from the start date, filling the daily study hours.
 * Status 0 is a draft, 1 an active plan. Items count as done when the videos are watched or the set submitted;
 * those of days before today not done are overdue. Days are counted on this machine's clock, as the app counts them.
 */
final class Plans {
    private static final String P = "learn/api/v1/studyplan/";
    private static final String[] CATS = {"MUST", "NICE", "MAY"}, KINDS = {"VIDEO", "PYQ", "PQB"};
    private static final long DAY = 86400;

    private Plans() {
    }

    static void register(BackendServer s) {
        Catalog c = s.catalog;
        s.route("POST", "learn/api/v1/studyplans", r -> all(s, r.user));
        s.route("GET", P + "all", r -> all(s, r.user));
        s.route("GET", P + "get/{id}", r -> view(s, r.user, plan(r.user, r.p("id"))));
        s.route("GET", P + "subjlist", r -> {
            List<Object> subs = new ArrayList<>();
            for (JsonObject co : c.tpCourses.values()) {
                List<Object> chapters = new ArrayList<>();
                for (JsonObject ch : J.objects(J.a(co, "chapters")))
                    if (!s.lockedFor(r.user, c.locked(ch), "TP"))
                        chapters.add(J.obj("id", J.s(ch, "_id"), "title", J.s(ch, "title"), "topics", null, "tcount", J.a(ch, "topics").size(), "isSelected", false));
                boolean planned = false;
                for (JsonObject p : r.user.plans) planned |= J.s(co, "id").equals(J.s(p, "course_id"));
                subs.add(J.obj("chapters", chapters, "id", J.s(co, "id"), "title", J.s(co, "title"), "isSelectable", !planned && !chapters.isEmpty()));
            }
            return J.obj("subs", subs);
        });
        s.route("POST", P + "addsubjects", r -> {
            for (String cid : J.strings(r.json(), "course_ids")) {
                if (!c.tpCourses.containsKey(cid)) throw BackendServer.notFound("Subject " + cid);
                boolean planned = false;
                for (JsonObject p : r.user.plans) planned |= cid.equals(J.s(p, "course_id"));
                if (!planned) r.user.plans.add(J.obj("_id", s.newId("plan"), "course_id", cid, "title", J.s(c.tpCourses.get(cid), "title"), "status", 0,
                        "start_date", null, "end_date", null, "study_hrs", 0, "items", new JsonArray()));
            }
            return all(s, r.user);
        });
        s.route("POST", P + "resource", r -> {
            JsonObject draft = schedule(s, r, false);
            long minutes = 0;
            int mcq = 0, notes = 0;
            for (JsonObject it : J.objects(J.a(draft, "items"))) {
                if ("VIDEO".equals(J.s(it, "kind"))) minutes += J.l(it, "minutes", 0);
                else mcq += J.i(it, "count", 0);
                notes += J.i(it, "notes", 0);
            }
            return J.obj("resources", J.obj("mcq", mcq, "note", notes, "sch_days", J.i(draft, "days", 0),
                    "vid", minutes >= 60 ? (int) Math.round(minutes / 60.0) : (int) minutes, "vid_unit", minutes >= 60 ? "hrs" : "mins"));
        });
        s.route("POST", P + "draft", r -> J.obj("studyplan", view(s, r.user, schedule(s, r, true))));
        s.route("POST", P + "activate/{id}", r -> {
            JsonObject p = plan(r.user, r.p("id"));
            if (J.a(p, "items").size() == 0) throw new ApiError(409, BackendServer.BAD_INPUT, "empty_plan", "Choose chapters and hours before activating the plan.");
            p.addProperty("status", 1);
            return J.obj("success", true);
        });
        s.route("DELETE", P + "delete/{id}", r -> {
            JsonObject p = plan(r.user, r.p("id"));
            r.user.plans.remove(p);
            return J.obj("success", true);
        });
        s.route("POST", P + "setdate/{id}", r -> {
            JsonObject b = r.json(), p = plan(r.user, r.p("id"));
            String topic = BackendServer.require(J.s(b, "id"), "id");
            int changed = 0;
            for (String cat : CATS) {
                JsonObject dates = J.o(b, cat);
                if (dates == null) continue;
                for (String kind : KINDS) {
                    JsonObject d = J.o(dates, kind);
                    if (d == null) continue;
                    long start = secs(J.l(d, "start", 0)), end = secs(J.l(d, "end", 0));
                    if (start <= 0 || end < start) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_dates", "The end must not be before the start.");
                    for (JsonObject it : J.objects(J.a(p, "items")))
                        if (topic.equals(J.s(it, "topic")) && cat.equals(J.s(it, "cat")) && kind.equals(J.s(it, "kind"))) {
                            it.addProperty("start", start);
                            it.addProperty("end", end);
                            changed++;
                        }
                }
            }
            if (changed == 0) throw BackendServer.notFound("Plan item of " + topic);
            bounds(p);
            return J.obj("success", true);
        });
        s.route("GET", P + "overdues", r -> {
            Map<Long, List<Object>> byDay = new LinkedHashMap<>();
            for (JsonObject p : r.user.plans) {
                if (J.i(p, "status", 0) != 1) continue;
                Map<String, List<JsonObject>> byTopic = new LinkedHashMap<>();
                for (JsonObject it : J.objects(J.a(p, "items")))
                    if (J.l(it, "end", 0) < dayStart(s.now()) && !done(s, r.user, it)) byTopic.computeIfAbsent(J.s(it, "topic"), k -> new ArrayList<>()).add(it);
                for (List<JsonObject> items : byTopic.values()) {
                    long day = dayStart(J.l(items.get(0), "end", 0));
                    byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(topicView(s, r.user, p, items));
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, List<Object>> e : byDay.entrySet()) list.add(J.obj("date", e.getKey() * 1000, "topics", e.getValue()));
            return J.obj("list", list);
        });
        s.route("GET", P + "plannerlist", r -> {
            List<Object> assets = new ArrayList<>(), plans = new ArrayList<>();
            long today = dayStart(s.now());
            for (JsonObject p : r.user.plans) {
                if (J.i(p, "status", 0) != 1) {
                    plans.add(J.obj("id", J.s(p, "_id"), "title", J.s(p, "title"), "course_id", J.s(p, "course_id")));
                    continue;
                }
                for (JsonObject it : J.objects(J.a(p, "items"))) {
                    boolean overdue = J.l(it, "end", 0) < s.now() && !done(s, r.user, it);
                    boolean isToday = dayStart(J.l(it, "start", 0)) == today;
                    if (!overdue && !(isToday && !done(s, r.user, it))) continue;
                    String topic = J.s(it, "topic"), ch = c.parent.get(topic);
                    boolean video = "VIDEO".equals(J.s(it, "kind"));
                    assets.add(J.obj("seq_id", video ? topic : J.s(it, "test"), "title", J.s(c.tpTopics.get(topic), "title"), "chapter", J.s(c.tpChapters.get(ch), "title"),
                            "subject", J.s(p, "title"), "count", video ? null : J.i(it, "count", 0), "dur", video ? J.i(it, "minutes", 0) : null,
                            "dur_unit", video ? "mins" : null, "type", J.s(it, "kind"), "cat", J.s(it, "cat"), "start", J.l(it, "start", 0) * 1000,
                            "end", J.l(it, "end", 0) * 1000, "is_overdue", overdue));
                }
            }
            return J.obj("assets", assets, "plans", plans, "planExists", !r.user.plans.isEmpty());
        });
    }

    /** Epoch seconds, whether the app sent seconds or milliseconds. */
    private static long secs(long t) {
        return t > 100_000_000_000L ? t / 1000 : t;
    }

    /** Times go to the app in epoch milliseconds; the plan keeps seconds. */
    private static JsonElement millis(JsonElement secs) {
        return secs == null || secs.isJsonNull() ? secs : J.of(secs.getAsLong() * 1000);
    }

    /** Start of the day of t on this machine's clock, as the app on the same machine counts days. */
    private static long dayStart(long t) {
        ZoneId zone = ZoneId.systemDefault();
        return LocalDate.ofInstant(Instant.ofEpochSecond(t), zone).atStartOfDay(zone).toEpochSecond();
    }

    private static JsonObject plan(User u, String id) {
        for (JsonObject p : u.plans) if (id.equals(J.s(p, "_id"))) return p;
        throw BackendServer.notFound("Study plan " + id);
    }

    private static JsonObject all(BackendServer s, User u) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : u.plans) out.add(view(s, u, p));
        return J.obj("studyplan", out);
    }

    /** Builds (and with save, stores) a plan from a StudyPlanResourceRequest. */
    private static JsonObject schedule(BackendServer s, Req r, boolean save) {
        Catalog c = s.catalog;
        JsonObject b = r.json();
        String cid = BackendServer.require(J.s(b, "course_id"), "course_id");
        JsonObject course = c.tpCourses.get(cid);
        if (course == null) throw BackendServer.notFound("Subject " + cid);
        List<String> cats = J.strings(b, "cats"), chapters = J.strings(b, "chapters");
        if (cats.isEmpty()) cats = List.of(CATS);
        for (String cat : cats) if (!List.of(CATS).contains(cat)) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_category", "Unknown category " + cat);
        if (chapters.isEmpty()) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_input", "Choose at least one chapter.");
        int hours = J.i(b, "study_hrs", 0);
        if (hours < 1 || hours > 16) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_hours", "Study hours must be 1 to 16 a day.");
        // start_date is the date picker's day (its UTC midnight); the plan starts on that calendar day here.
        long day = J.s(b, "start_date") == null ? dayStart(s.now())
                : LocalDate.ofInstant(Instant.ofEpochSecond(secs(J.l(b, "start_date", 0))), ZoneOffset.UTC).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        JsonArray items = new JsonArray();
        long used = 0, cap = hours * 60L;
        int days = 0;
        for (JsonObject ch : J.objects(J.a(course, "chapters"))) {
            boolean all = chapters.contains("ALL"), locked = s.lockedFor(r.user, c.locked(ch), "TP");
            if (!all && !chapters.contains(J.s(ch, "_id")) && !chapters.contains(J.s(ch, "title")) || all && locked) continue;
            if (locked) throw BackendServer.locked();
            for (JsonObject t : J.objects(J.a(ch, "topics"))) {
                JsonObject tc = J.o(t, "cats");
                for (String cat : cats) {
                    JsonObject cc = J.o(tc, cat);
                    if (cc == null) continue;
                    for (String kind : KINDS) {
                        long minutes = 0;
                        int count = 0;
                        String test = null;
                        if (kind.equals("VIDEO")) {
                            for (JsonElement v : J.a(cc, "videos")) minutes += Math.round(Catalog.minutes(v.getAsJsonArray().get(2).getAsString()));
                            if (minutes == 0) continue;
                        } else {
                            test = J.s(cc, kind.toLowerCase());
                            if (test == null) continue;
                            count = J.a(c.tests.get(test), "questions").size();
                            minutes = Math.round(count * 1.5);
                        }
                        if (days == 0) days = 1;
                        if (used > 0 && used + minutes > cap) {
                            day += DAY;
                            days++;
                            used = 0;
                        }
                        long start = Math.max(day + 9 * 3600, day == dayStart(s.now()) ? s.now() : 0) + used * 60;
                        used += minutes;
                        items.add(J.obj("_id", s.newId("item"), "topic", J.s(t, "id"), "cat", cat, "kind", kind, "minutes", minutes, "count", count,
                                "notes", kind.equals("VIDEO") ? J.a(cc, "notes").size() : 0, "test", test, "start", start, "end", start + minutes * 60));
                    }
                }
            }
        }
        if (items.size() == 0) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_input", "The chosen chapters have nothing to plan.");
        JsonObject p = null;
        for (JsonObject x : r.user.plans) if (J.s(b, "id", "").equals(J.s(x, "_id")) || (J.i(x, "status", 0) == 0 && cid.equals(J.s(x, "course_id")))) p = x;
        if (p == null) p = J.obj("_id", s.newId("plan"), "course_id", cid, "title", J.s(course, "title"), "status", 0);
        if (!save) p = p.deepCopy();
        else if (!r.user.plans.contains(p)) r.user.plans.add(p);
        p.add("items", items);
        p.addProperty("study_hrs", hours);
        p.addProperty("days", days);
        p.add("cats", J.of(cats));
        bounds(p);
        return p;
    }

    private static void bounds(JsonObject p) {
        long start = Long.MAX_VALUE, end = 0;
        for (JsonObject it : J.objects(J.a(p, "items"))) {
            start = Math.min(start, J.l(it, "start", 0));
            end = Math.max(end, J.l(it, "end", 0));
        }
        p.add("start_date", J.of(end == 0 ? null : start));
        p.add("end_date", J.of(end == 0 ? null : end));
    }

    private static boolean done(BackendServer s, User u, JsonObject it) {
        if ("VIDEO".equals(J.s(it, "kind"))) {
            JsonObject cc = J.o(J.o(s.catalog.tpTopics.get(J.s(it, "topic")), "cats"), J.s(it, "cat"));
            for (JsonElement v : J.a(cc, "videos")) if (!u.completed.contains(v.getAsJsonArray().get(0).getAsString())) return false;
            return true;
        }
        User.Attempt a = u.attempts.get(J.s(it, "test"));
        return a != null && a.status == 3;
    }

    /** Studyplan as the app reads it: chapters with topics and their per-category items. */
    private static JsonObject view(BackendServer s, User u, JsonObject p) {
        Catalog c = s.catalog;
        Map<String, List<JsonObject>> byTopic = new LinkedHashMap<>();
        int total = 0, finished = 0;
        for (JsonObject it : J.objects(J.a(p, "items"))) {
            byTopic.computeIfAbsent(J.s(it, "topic"), k -> new ArrayList<>()).add(it);
            total++;
            if (done(s, u, it)) finished++;
        }
        Map<String, List<Object>> byChapter = new LinkedHashMap<>();
        for (List<JsonObject> items : byTopic.values())
            byChapter.computeIfAbsent(c.parent.get(J.s(items.get(0), "topic")), k -> new ArrayList<>()).add(topicView(s, u, p, items));
        List<Object> chapters = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byChapter.entrySet())
            chapters.add(J.obj("id", e.getKey(), "title", J.s(c.tpChapters.get(e.getKey()), "title"), "topics", e.getValue(), "tcount", e.getValue().size(), "isSelected", false));
        return J.obj("chapters", chapters, "_id", J.s(p, "_id"), "percent", total == 0 ? 0 : finished * 100 / total, "status", J.i(p, "status", 0),
                "title", J.s(p, "title"), "start_date", millis(p.get("start_date")), "end_date", millis(p.get("end_date")), "course_id", J.s(p, "course_id"), "isSelected", false);
    }

    private static JsonObject topicView(BackendServer s, User u, JsonObject p, List<JsonObject> items) {
        Catalog c = s.catalog;
        String topic = J.s(items.get(0), "topic"), ch = c.parent.get(topic);
        JsonObject t = J.obj("end_date", 0L, "id", topic, "MAY", null, "MUST", null, "NICE", null, "start_date", Long.MAX_VALUE,
                "title", J.s(c.tpTopics.get(topic), "title"), "subj", J.s(p, "title"), "chapter", J.s(c.tpChapters.get(ch), "title"), "type", "TOPIC", "plan_id", J.s(p, "_id"));
        for (JsonObject it : items) {
            long st = J.l(it, "start", 0), en = J.l(it, "end", 0);
            boolean fin = done(s, u, it), over = en < s.now() && !fin;
            JsonObject cat = J.o(t, J.s(it, "cat"));
            if (cat == null) t.add(J.s(it, "cat"), cat = new JsonObject());
            cat.add(J.s(it, "kind"), "VIDEO".equals(J.s(it, "kind"))
                    ? J.obj("dur", J.l(it, "minutes", 0), "dur_unit", "mins", "end", en * 1000, "start", st * 1000, "_id", J.s(it, "_id"), "is_completed", fin, "is_overdue", over)
                    : J.obj("count", J.i(it, "count", 0), "end", en * 1000, "start", st * 1000, "_id", J.s(it, "_id"), "isCompleted", fin, "is_overdue", over));
            t.addProperty("start_date", Math.min(J.l(t, "start_date", st * 1000), st * 1000));
            t.addProperty("end_date", Math.max(J.l(t, "end_date", en * 1000), en * 1000));
        }
        return t;
    }
}
