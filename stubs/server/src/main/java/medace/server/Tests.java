// Stand-in for the app's backend REST server (test and local use only): MCQ and written tests, scored from answer keys.
package medace.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import medace.server.BackendServer.ApiError;
import medace.server.BackendServer.Req;
import medace.server.User.Attempt;

/**
 * MCQ of the day, test lists, attempts (start, save, pause, clear, submit), practice answers, review grids and
 * lists, summaries, rankers and answer-image upload. Answers are kept as "choice_0".."choice_3"; the key is
 * shown only after the attempt is submitted (or, in practice mode, after that question was answered).
 */
final class Tests {
    private static final String L = "learn/api/v1/";
    private static final int NOT_ALLOWED = 1409;

    private Tests() {
    }

    static void register(BackendServer s) {
        Catalog c = s.catalog;
        s.route("GET", "dashboard/api/v1/mcq/today", r -> J.obj("todaysMCQ", dailyMcqs(s, r.product)));
        s.route("POST", "med-orch/api/v1/mcq/answer", r -> {
            String id = BackendServer.require(J.s(r.json(), "mcq_id"), "mcq_id");
            JsonObject d = null;
            for (JsonObject x : c.list("dailyMcq")) if (id.equals(J.s(x, "id"))) d = x;
            if (d == null) throw BackendServer.notFound("MCQ " + id);
            int opt = option(J.s(r.json(), "answered_option"));
            if (!r.user.dailyAnswers.containsKey(id)) {
                r.user.dailyAnswers.put(id, String.valueOf(opt));
                s.optionCounts.computeIfAbsent(id, k -> new int[4])[opt]++;
            }
            double[] pct = percents(s.optionCounts.get(id));
            return J.obj("MCQ_transactionId", id + "-" + r.user.id, "opt_1", pct[0], "opt_2", pct[1], "opt_3", pct[2], "opt_4", pct[3]);
        });
        s.route("GET", L + "course/test/{course_id}", r -> {
            String cid = r.p("course_id");
            JsonObject course = c.tpCourses.getOrDefault(cid, c.bsCourses.get(cid));
            if (course == null) throw BackendServer.notFound("Course " + cid);
            Map<String, List<Object>> chapters = new LinkedHashMap<>();
            for (JsonObject t : c.list("tests"))
                if (cid.equals(J.s(t, "course_id")) && J.s(t, "chapter") != null)
                    chapters.computeIfAbsent(J.s(t, "chapter"), k -> new ArrayList<>()).add(testTopic(s, r.user, t));
            List<Object> chs = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : chapters.entrySet()) {
                String chId = cid + "-" + e.getKey().toLowerCase(Locale.ROOT).replace(' ', '-');
                chs.add(J.obj("_id", chId, "id", chId, "title", e.getKey(), "topics", e.getValue()));
            }
            return List.of(J.obj("chapters", chs, "courseType", "TEST", "course_id", cid, "desc", J.s(course, "desc"),
                    "dur", J.s(course, "dur"), "poster_img", J.s(course, "poster_img"), "vid_id", J.s(course, "vid_id", J.s(course, "vdo"))));
        });
        s.route("POST", L + "mcq/start", r -> {
            JsonObject t = test(s, r, J.s(r.json(), "seq_id"), J.s(r.json(), "block_id"));
            String mode = J.s(r.json(), "mode", "TEST").toUpperCase(Locale.ROOT);
            String tid = J.s(t, "id");
            Attempt a = r.user.attempts.get(tid);
            if (t.has("at")) {
                long st = c.at(t, "at"), en = st + Math.round(J.l(t, "hours", 0) * 3600.0);
                if (s.now() < st) throw new ApiError(409, NOT_ALLOWED, "test_not_live", "The test is not live yet.");
                if (s.now() > en && a == null) throw new ApiError(409, NOT_ALLOWED, "test_expired", "The test window has closed.");
            }
            if (a != null && a.status == 3) {
                if (t.has("at")) throw new ApiError(409, NOT_ALLOWED, "already_submitted", "You have already submitted this test.");
                a = null; // practice sets can be taken again
            }
            if (a == null) {
                a = new Attempt(tid);
                a.mode = mode;
                a.start = s.now();
                r.user.attempts.put(tid, a);
            }
            a.status = 1;
            a.pausedTime = s.now();
            return J.obj("msg", "Test started.", "seq_id", tid, "block_id", J.s(t, "block"), "mode", a.mode, "status", a.status,
                    "time_spent", a.timeSpent, "offset", a.offset, "page", a.page, "qcount", J.a(t, "questions").size(), "duration", J.i(t, "duration", 0));
        });
        s.route("POST", L + "mcq/test/save", r -> {
            JsonObject b = r.json();
            if (b.has("pblock_id")) return save(s, r, b);
            return grid(s, r.user, test(s, r, J.s(b, "seq_id"), J.s(b, "block_id")));
        });
        s.route("POST", L + "mcq/pause", r -> {
            JsonObject b = r.json();
            JsonObject t = test(s, r, J.s(b, "seq_id"), J.s(b, "id"));
            Attempt a = open(r.user, t);
            a.timeSpent = J.s(b, "time_spent") != null ? J.l(b, "time_spent", 0) : a.timeSpent + (a.status == 1 ? s.now() - a.pausedTime : 0);
            a.offset = J.i(b, "offset", a.offset);
            a.page = J.i(b, "page", a.page);
            a.pausedAt = J.s(b, "pbm_block_id", "");
            if (!a.pausedAt.isEmpty()) a.visited.add(a.pausedAt);
            a.pausedTime = s.now();
            a.status = 2;
            return J.obj("success", true);
        });
        s.route("POST", L + "mcq/test/clearResponse", r -> {
            String q = BackendServer.require(J.s(r.json(), "pblock_id"), "pblock_id");
            Attempt a = attemptWith(s, r.user, q);
            a.answers.remove(q);
            return J.obj("clearRes", J.obj("problem_to_reset", q, "student", String.valueOf(r.user.id)));
        });
        s.route("POST", L + "mcq/test/submit", r -> {
            JsonObject t = test(s, r, J.s(r.json(), "seq_id"), J.s(r.json(), "block_id"));
            Attempt a = open(r.user, t);
            if (a.status != 2) a.timeSpent += s.now() - a.pausedTime;
            a.status = 3;
            a.end = s.now();
            for (Map.Entry<String, JsonObject> e : a.answers.entrySet()) {
                String ans = J.s(e.getValue(), "answer", "");
                if (!c.isBaq(t) && ans.startsWith("choice_")) s.optionCounts.computeIfAbsent(e.getKey(), k -> new int[4])[option(ans)]++;
            }
            return J.obj("success", true);
        });
        s.route("POST", L + "mcq/pratice/submit", r -> {
            JsonObject b = r.json();
            String q = BackendServer.require(J.s(b, "pblock_id"), "pblock_id");
            Attempt a = attemptWith(s, r.user, q);
            int opt = option(J.s(b, "answer"));
            boolean first = !a.answers.containsKey(q);
            a.answers.put(q, J.obj("answer", "choice_" + opt, "guess", false, "marked", false, "skip", false));
            a.visited.add(q);
            if (first) s.optionCounts.computeIfAbsent(q, k -> new int[4])[opt]++;
            double[] p = percents(s.optionCounts.get(q));
            return J.obj("opt_1", (int) Math.round(p[0]), "opt_2", (int) Math.round(p[1]), "opt_3", (int) Math.round(p[2]), "opt_4", (int) Math.round(p[3]));
        });
        for (String kind : new String[] {"mcq", "baq"})
            s.route("POST", L + kind + "/review/grid", r -> grid(s, r.user, test(s, r, J.s(r.json(), "seq_id"), J.s(r.json(), "block_id"))));
        s.route("POST", L + "mcq/review/list", r -> {
            JsonObject b = r.json(), t = test(s, r, J.s(b, "seq_id"), J.s(b, "block_id"));
            Attempt a = r.user.attempts.get(J.s(t, "id"));
            List<String> qs = c.questionsOf(t);
            int size = Math.max(1, J.i(b, "page_size", 10)), from = Math.max(0, J.i(b, "offset", 0)) * size;
            List<Object> out = new ArrayList<>();
            for (int i = from; i < Math.min(qs.size(), from + size); i++) out.add(questionList(s, r.user, t, a, qs.get(i), i + 1, J.b(b, "post_submit")));
            JsonObject counts = counts(s, r.user, t, a);
            counts.add("questions", J.of(out));
            counts.add("next_offset", J.of(from + size < qs.size() ? J.i(b, "offset", 0) + 1 : null));
            counts.addProperty("size", qs.size());
            return counts;
        });
        s.route("POST", L + "baq/review/list", r -> {
            JsonObject b = r.json(), t = test(s, r, J.s(b, "seq_id"), J.s(b, "block_id"));
            Attempt a = r.user.attempts.get(J.s(t, "id"));
            List<String> qs = c.questionsOf(t);
            int size = Math.max(1, J.i(b, "page_size", 10)), from = Math.max(0, J.i(b, "offset", 0)) * size;
            boolean reveal = a != null && a.status == 3 && J.b(b, "post_submit");
            List<Object> out = new ArrayList<>();
            for (int i = from; i < Math.min(qs.size(), from + size); i++) {
                String qid = qs.get(i);
                JsonArray q = c.question(qid);
                JsonObject ans = a == null ? null : a.answers.get(qid);
                if (a != null && a.status != 3) a.visited.add(qid);
                String user = J.s(ans, "answer", "");
                out.add(J.obj("answer", user, "correct_answer", reveal ? q.get(2).getAsString() : "", "display_name", q.get(0), "explanation", reveal ? q.get(2).getAsString() : null,
                        "guess", J.b(ans, "guess"), "marked_view", J.b(ans, "marked"), "not_visited", a == null || !a.visited.contains(qid), "pblockid", qid, "qid", i + 1,
                        "questionText", q.get(1), "question_desc", q.get(1), "skip", ans == null || user.isEmpty(), "userAnswer", user, "bmk_id", Learn.bookmarkOf(r.user, qid)));
            }
            JsonObject counts = counts(s, r.user, t, a);
            for (String k : new String[] {"bmkCnt", "feedbackCnt", "noteCnt"}) counts.remove(k);
            counts.add("questions", J.of(out));
            counts.add("next_offset", J.of(from + size < qs.size() ? J.i(b, "offset", 0) + 1 : null));
            counts.addProperty("size", qs.size());
            return counts;
        });
        s.route("POST", L + "mcq", r -> {
            JsonObject b = r.json(), t = test(s, r, J.s(b, "seq_id"), J.s(b, "block_id"));
            String qid = BackendServer.require(J.s(b, "pblock_id"), "pblock_id");
            int idx = c.questionsOf(t).indexOf(qid);
            if (idx < 0) throw BackendServer.notFound("Question " + qid);
            return J.obj("questions", List.of(questionList(s, r.user, t, r.user.attempts.get(J.s(t, "id")), qid, idx + 1, J.b(b, "post_submit"))));
        });
        s.route("POST", L + "mcq/summary", r -> summary(s, r, J.i(r.json(), "offset", 0), J.i(r.json(), "page_size", 10)));
        s.route("POST", L + "baq/summary", r -> summary(s, r, J.i(r.json(), "page", 0), J.i(r.json(), "page_size", 10)));
        s.route("POST", L + "mcq/grand/top_rankers", r -> {
            JsonObject t = test(s, r, null, J.s(r.json(), "block_id"));
            List<Object[]> rows = new ArrayList<>();
            double sum = 0;
            for (User u : s.users.values()) {
                Attempt a = u.attempts.get(J.s(t, "id"));
                if (a == null || a.status != 3) continue;
                int sc = (int) score(s, t, a)[4];
                rows.add(new Object[] {u, sc, a.timeSpent});
                sum += sc;
            }
            rows.sort(Comparator.comparingInt((Object[] x) -> -(Integer) x[1]).thenComparingLong(x -> (Long) x[2]));
            List<Object> ranks = new ArrayList<>();
            Integer myRank = null, myScore = null;
            for (int i = 0; i < rows.size(); i++) {
                User u = (User) rows.get(i)[0];
                if (i < 10) ranks.add(J.obj("score", rows.get(i)[1], "name", u.name, "rank", i + 1, "img", null));
                if (u == r.user) {
                    myRank = i + 1;
                    myScore = (Integer) rows.get(i)[1];
                }
            }
            return J.obj("ranks", ranks, "guess_dict", new JsonArray(), "community_average", rows.isEmpty() ? 0.0 : sum / rows.size(),
                    "my_score", myScore, "my_rank", myRank);
        });
        s.route("POST", "learn/api/v1/baq/upload/answer_image", r -> {
            Multipart.Part img = null;
            for (Multipart.Part p : r.parts) if (p.filename != null) img = p;
            if (img == null || img.data.length == 0) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_input", "Attach an image.");
            String ext = img.filename.contains(".") ? img.filename.substring(img.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : ".jpg";
            String path = "media/answers/" + r.user.id + "/" + s.newId("img") + ext;
            s.media.put(path, img.data);
            String host = r.headers.getFirst("Host");
            return J.obj("url", "http://" + (host == null ? "127.0.0.1" : host) + "/" + path);
        });
    }

    // ---- helpers ---------------------------------------------------------------------------------------------------

    /** Today's MCQ per product (one for TP, one for BS; both when no product is given). */
    static List<JsonObject> dailyMcqs(BackendServer s, String product) {
        Catalog c = s.catalog;
        long day = Math.floorDiv(s.now() + 19800, 86400); // days in India time
        long start = day * 86400 - 19800;
        List<JsonObject> out = new ArrayList<>();
        for (String prod : new String[] {"BS", "TP"}) {
            if (product != null && !product.equalsIgnoreCase(prod)) continue;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject d : c.list("dailyMcq")) if (prod.equals(J.s(d, "prod"))) mine.add(d);
            if (mine.isEmpty()) continue;
            JsonObject d = mine.get((int) Math.floorMod(day, (long) mine.size()));
            JsonArray q = c.question(J.s(d, "q"));
            List<Object> opts = new ArrayList<>();
            for (int i = 0; i < 4; i++)
                opts.add(J.obj("url", null, "text", q.get(1).getAsJsonArray().get(i), "option", String.valueOf((char) ('A' + i)), "mime", "text",
                        "opt_key", "opt_" + (i + 1), "_id", J.s(d, "id") + "-" + (i + 1)));
            out.add(J.obj("mcq_id", J.s(d, "id"), "_id", J.s(d, "id"), "id", J.s(d, "id"), "course_name", J.s(d, "course_name"), "start_date", start,
                    "end_date", start + 86399, "correct_option", "opt_" + (q.get(2).getAsInt() + 1), "explanation", q.get(3),
                    "question", J.obj("text", q.get(0), "mime", "text", "url", s.dailyMcqImage), "options", opts, "ref", null));
        }
        return out;
    }

    /** Option index 0..3 from "choice_N", "opt_N" (1-based), "A".."D" or "N" (1-based). */
    static int option(String v) {
        if (v != null) {
            v = v.trim();
            try {
                if (v.startsWith("choice_")) return check(Integer.parseInt(v.substring(7)));
                if (v.startsWith("opt_")) return check(Integer.parseInt(v.substring(4)) - 1);
                if (v.length() == 1 && Character.isLetter(v.charAt(0))) return check(Character.toUpperCase(v.charAt(0)) - 'A');
                return check(Integer.parseInt(v) - 1);
            } catch (NumberFormatException ignored) {
                // falls through to the error below
            }
        }
        throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_answer", "The answer must be one of the four options.");
    }

    private static int check(int i) {
        if (i < 0 || i > 3) throw new NumberFormatException();
        return i;
    }

    private static double[] percents(int[] counts) {
        double[] p = new double[4];
        int total = 0;
        for (int n : counts) total += n;
        for (int i = 0; i < 4 && total > 0; i++) p[i] = Math.round(counts[i] * 1000.0 / total) / 10.0;
        return p;
    }

    /** The test named by seq_id or block_id (test id or block id), refused when locked for the user. */
    private static JsonObject test(BackendServer s, Req r, String seq, String block) {
        JsonObject t = seq == null ? null : s.catalog.tests.get(seq);
        if (t == null && block != null) t = s.catalog.tests.get(block);
        if (t == null) throw BackendServer.notFound("Test " + (seq != null ? seq : block));
        String topic = s.catalog.topicOfTest(J.s(t, "id"));
        boolean lock = s.catalog.locked(t) || (topic != null && s.catalog.topicLocked(topic));
        if (s.lockedFor(r.user, lock, s.catalog.productOf(J.s(t, "id")))) throw BackendServer.locked();
        return t;
    }

    private static Attempt open(User u, JsonObject t) {
        Attempt a = u.attempts.get(J.s(t, "id"));
        if (a == null) throw new ApiError(409, NOT_ALLOWED, "not_started", "Start the test first.");
        if (a.status == 3) throw new ApiError(409, NOT_ALLOWED, "already_submitted", "You have already submitted this test.");
        return a;
    }

    /** The user's unfinished attempt holding this question, latest first. */
    private static Attempt attemptWith(BackendServer s, User u, String qid) {
        Attempt best = null;
        for (Attempt a : u.attempts.values())
            if (a.status != 3 && s.catalog.questionsOf(s.catalog.tests.get(a.testId)).contains(qid) && (best == null || a.start >= best.start)) best = a;
        if (best == null) throw new ApiError(409, NOT_ALLOWED, "not_started", "Start the test first.");
        if (best.status == 2) { // the app resumes a paused test without a start call: its clock runs again
            best.status = 1;
            best.pausedTime = s.now();
        }
        return best;
    }

    private static Object save(BackendServer s, Req r, JsonObject b) {
        String q = BackendServer.require(J.s(b, "pblock_id"), "pblock_id");
        Attempt a = attemptWith(s, r.user, q);
        JsonObject t = s.catalog.tests.get(a.testId);
        long used = a.timeSpent + (a.status == 1 ? s.now() - a.pausedTime : 0);
        if ("TEST".equals(J.s(t, "kind")) && used > J.l(t, "duration", 0) * 60 + 60)
            throw new ApiError(409, NOT_ALLOWED, "time_over", "Time is over for this test.");
        String ans = J.s(b, "answer", "").trim();
        boolean skip = J.b(b, "is_skip") || ans.isEmpty();
        if (!skip && !s.catalog.isBaq(t)) ans = "choice_" + option(ans);
        a.answers.put(q, J.obj("answer", skip ? "" : ans, "guess", J.b(b, "is_guessed"), "marked", J.b(b, "is_marked_view"), "skip", skip));
        a.visited.add(q);
        return J.obj("message", skip ? "Skipped." : "Answer saved.");
    }

    /** Counts of an attempt: {correct, incorrect, skip, answered, score, guess, correct_guess, marked, not visited}. */
    private static double[] score(BackendServer s, JsonObject t, Attempt a) {
        double[] n = new double[9];
        boolean baq = s.catalog.isBaq(t);
        for (String qid : s.catalog.questionsOf(t)) {
            JsonObject ans = a == null ? null : a.answers.get(qid);
            String given = J.s(ans, "answer", "");
            if (a == null || !a.visited.contains(qid)) n[8]++;
            if (J.b(ans, "marked")) n[7]++;
            if (given.isEmpty()) {
                n[2]++;
                continue;
            }
            n[3]++;
            if (J.b(ans, "guess")) n[5]++;
            if (baq) continue;
            boolean right = given.equals("choice_" + s.catalog.question(qid).get(2).getAsInt());
            n[right ? 0 : 1]++;
            if (right && J.b(ans, "guess")) n[6]++;
        }
        n[4] = baq ? n[3] : n[0] * 4 - n[1];
        return n;
    }

    /** The score as the summary shows it: marks (+4 right, -1 wrong; a BAQ answer 1) in percent of the most there are. */
    private static double percentScore(BackendServer s, JsonObject t, Attempt a) {
        int most = s.catalog.questionsOf(t).size() * (s.catalog.isBaq(t) ? 1 : 4);
        return most == 0 ? 0 : Math.round(score(s, t, a)[4] * 1000.0 / most) / 10.0;
    }

    private static JsonObject counts(BackendServer s, User u, JsonObject t, Attempt a) {
        double[] n = score(s, t, a);
        boolean done = a != null && a.status == 3;
        int bmk = 0, notes = 0, fb = 0;
        for (String qid : s.catalog.questionsOf(t)) {
            if (Learn.bookmarkOf(u, qid) != null) bmk++;
            if (Learn.noteOf(u, qid) != null) notes++;
            if (Learn.feedbackOf(u, qid) != null) fb++;
        }
        return J.obj("all", s.catalog.questionsOf(t).size(), "bmkCnt", bmk, "correct", done ? (int) n[0] : 0, "feedbackCnt", fb,
                "incorrect", done ? (int) n[1] : 0, "marked_view", (int) n[7], "not_visited", (int) n[8], "noteCnt", notes, "skip", (int) n[2],
                "total", s.catalog.questionsOf(t).size(), "answered", (int) n[3], "guess", (int) n[5], "correct_guess", done ? (int) n[6] : 0);
    }

    private static JsonObject grid(BackendServer s, User u, JsonObject t) {
        Attempt a = u.attempts.get(J.s(t, "id"));
        boolean done = a != null && a.status == 3;
        List<Object> qs = new ArrayList<>();
        int i = 0;
        for (String qid : s.catalog.questionsOf(t)) {
            JsonObject ans = a == null ? null : a.answers.get(qid);
            String given = J.s(ans, "answer", "");
            qs.add(J.obj("answer", given, "bmk_id", Learn.bookmarkOf(u, qid), "correct_answer", done ? key(s, t, qid) : "",
                    "feedback_id", Objects.toString(Learn.feedbackOf(u, qid), ""), "note_id", Learn.noteOf(u, qid), "marked_view", J.b(ans, "marked"),
                    "not_visited", a == null || !a.visited.contains(qid), "pblockid", qid, "qid", ++i, "skip", given.isEmpty(),
                    "userAnswer", given, "guess", J.b(ans, "guess")));
        }
        JsonObject out = counts(s, u, t, a);
        out.add("questions", J.of(qs));
        out.add("next_offset", null);
        out.addProperty("size", qs.size());
        return out;
    }

    private static String key(BackendServer s, JsonObject t, String qid) {
        JsonArray q = s.catalog.question(qid);
        return s.catalog.isBaq(t) ? q.get(2).getAsString() : "choice_" + q.get(2).getAsInt();
    }

    private static JsonObject questionList(BackendServer s, User u, JsonObject t, Attempt a, String qid, int no, boolean postSubmit) {
        JsonArray q = s.catalog.question(qid);
        JsonObject ans = a == null ? null : a.answers.get(qid);
        String given = J.s(ans, "answer", "");
        boolean practice = a != null && "PRACTICE".equals(a.mode);
        boolean reveal = (a != null && a.status == 3 && postSubmit) || practice;
        List<Object> options = new ArrayList<>();
        boolean baq = s.catalog.isBaq(t);
        for (int i = 0; !baq && i < 4; i++) options.add(J.obj("option", String.valueOf((char) ('A' + i)), "text", q.get(1).getAsJsonArray().get(i)));
        double[] p = percents(s.optionCounts.getOrDefault(qid, new int[4]));
        String text = baq ? q.get(1).getAsString() : q.get(0).getAsString();
        JsonObject bm = null;
        for (JsonObject m : u.bookmarks) if (qid.equals(J.s(m, "item"))) bm = m;
        return J.obj("analytics", reveal && !baq ? J.obj("opt_0", p[0], "opt_1", p[1], "opt_2", p[2], "opt_3", p[3]) : null, "answer", given,
                "bmk_id", J.s(bm, "bmk_id"), "bmk_category", J.s(bm, "category"), "correct_answer", reveal ? key(s, t, qid) : "",
                "explanation", !reveal ? null : baq ? q.get(2).getAsString() : "explanations/" + qid + ".html", "feedback_id", Objects.toString(Learn.feedbackOf(u, qid), ""), "note_id", Learn.noteOf(u, qid),
                "marked_view", J.b(ans, "marked"), "mcq_id", qid, "not_visited", a == null || !a.visited.contains(qid), "guess", J.b(ans, "guess"),
                "options", options, "pblockid", qid, "question", J.obj("text", text, "mime", "text", "url", q.size() > 4 ? q.get(4) : null), "questionText", text, "ref", null,
                "skip", given.isEmpty(), "userAnswer", given, "markReview", J.b(ans, "marked"), "qid", no);
    }

    private static JsonObject testTopic(BackendServer s, User u, JsonObject t) {
        Catalog c = s.catalog;
        String tid = J.s(t, "id");
        Attempt a = u.attempts.get(tid);
        long st = c.at(t, "at"), en = st + Math.round(J.l(t, "hours", 0) * 3600.0);
        int status = a != null ? a.status : s.now() < st ? 4 : s.now() > en ? 6 : 5;
        JsonObject progress = J.obj("endtime", a == null || a.status != 3 ? null : a.end, "id", J.s(t, "block"), "mode", a == null ? "TEST" : a.mode,
                "offset", a == null ? 0 : a.offset, "page", a == null ? 0 : a.page, "paused_block", a == null ? "" : a.pausedAt,
                "paused_time", a == null ? 0 : a.pausedTime, "starttime", a == null ? null : a.start, "status", a == null ? 0 : a.status,
                "time_spent", a == null ? 0 : a.timeSpent);
        return J.obj("_id", J.s(t, "block"), "duration", J.i(t, "duration", 0), "end_time", en, "id", tid, "progress", progress,
                "qcount", J.a(t, "questions").size(), "start_time", st, "status", status, "title", J.s(t, "title"), "testType", J.s(t, "testType"),
                "image_name", "tests/" + tid + ".png", "topics_covered", J.s(t, "covers"),
                "isLock", s.lockedFor(u, c.locked(t), c.productOf(tid)), "course_id", J.s(t, "course_id"));
    }

    private static JsonObject summary(BackendServer s, Req r, int page, int size) {
        JsonObject b = r.json(), t = test(s, r, J.s(b, "seq_id"), J.s(b, "block_id"));
        Attempt a = r.user.attempts.get(J.s(t, "id"));
        if (a == null || (a.status != 3 && !"PRACTICE".equals(a.mode)))
            throw new ApiError(409, NOT_ALLOWED, "not_submitted", "Submit the test to see its summary.");
        boolean done = a.status == 3 || "PRACTICE".equals(a.mode);
        String type = J.s(b, "ques_type", "all").toLowerCase(Locale.ROOT);
        List<Object> results = new ArrayList<>();
        int no = 0;
        for (String qid : s.catalog.questionsOf(t)) {
            no++;
            JsonObject ans = a.answers.get(qid);
            String given = J.s(ans, "answer", "");
            String key = key(s, t, qid);
            boolean right = !given.isEmpty() && given.equals(key), skip = given.isEmpty();
            boolean keep = switch (type) {
                case "correct" -> right;
                case "incorrect" -> !skip && !right;
                case "skip" -> skip;
                case "guess" -> J.b(ans, "guess");
                case "bookmarked" -> Learn.bookmarkOf(r.user, qid) != null;
                case "note" -> Learn.noteOf(r.user, qid) != null;
                default -> true;
            };
            if (!keep) continue;
            JsonObject bm = null;
            for (JsonObject m : r.user.bookmarks) if (qid.equals(J.s(m, "item"))) bm = m;
            JsonArray q = s.catalog.question(qid);
            results.add(J.obj("questionText", s.catalog.isBaq(t) ? q.get(1) : q.get(0), "qid", no, "pblockid", qid, "ans_choice", given,
                    "answer", done ? key : "", "marked_view", J.b(ans, "marked"), "skip", skip, "guess", J.b(ans, "guess"),
                    "bmk_id", J.s(bm, "bmk_id"), "bmk_category", J.s(bm, "category"), "feedback_id", Learn.feedbackOf(r.user, qid), "note_id", Learn.noteOf(r.user, qid)));
        }
        double[] n = score(s, t, a);
        double sum = 0;
        int others = 0;
        for (User u : s.users.values()) {
            Attempt x = u.attempts.get(J.s(t, "id"));
            if (x != null && x.status == 3) {
                sum += percentScore(s, t, x);
                others++;
            }
        }
        JsonObject sm = counts(s, r.user, t, a);
        JsonObject pg = BackendServer.page(results, page, size, "results", "next_offset");
        sm.addProperty("correct", (int) n[0]);
        sm.addProperty("incorrect", s.catalog.isBaq(t) ? 0 : (int) n[1]);
        sm.addProperty("correct_guess", (int) n[6]);
        sm.add("title", J.of(J.s(t, "title")));
        sm.addProperty("guess_pct", n[5] == 0 ? 0.0 : Math.round(n[6] * 1000.0 / n[5]) / 10.0);
        sm.add("next_offset", pg.get("next_offset"));
        sm.addProperty("size", results.size());
        sm.addProperty("previous", 0);
        sm.addProperty("start_date", a.start);
        sm.addProperty("end_date", a.status == 3 ? a.end : s.now());
        sm.addProperty("timeTaken", a.timeSpent);
        sm.add("community_average", J.of(others == 0 ? null : Math.round(sum * 10 / others) / 10.0));
        sm.addProperty("yourScore", percentScore(s, t, a));
        sm.add("results", pg.get("results"));
        return J.obj("summary", sm);
    }
}
