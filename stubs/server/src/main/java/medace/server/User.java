// Stand-in for the app's backend REST server (test and local use only): what it keeps per user.
package medace.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One registered user and everything stored for them. Guarded by the server's lock. */
final class User {
    final int id;
    final String phone;
    String name;
    String email;
    String stateCode;
    String countryCode;
    boolean deletionRequested;
    /** True while the user holds a live session on some device (refresh token not revoked or expired). */
    final Set<String> deviceTokens = new LinkedHashSet<>();
    final List<String> shortcuts = new ArrayList<>();              // TP course ids
    String recentCourse;                                           // TP course id
    final List<JsonObject> bookmarks = new ArrayList<>();
    final List<JsonObject> notes = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> callbacks = new ArrayList<>();
    final Set<String> completed = new LinkedHashSet<>();           // unit and video ids
    final List<String> recentTopics = new ArrayList<>();           // BS topic ids, newest first
    final Map<String, Attempt> attempts = new LinkedHashMap<>();   // by test id
    final Map<String, String> dailyAnswers = new LinkedHashMap<>();// daily MCQ id to option index
    final Map<String, Integer> feelings = new LinkedHashMap<>();   // post id to feeling
    final List<JsonObject> plans = new ArrayList<>();              // study plans
    final List<JsonObject> subscriptions = new ArrayList<>();      // set only by tests through the server object
    final List<JsonObject> orders = new ArrayList<>();

    User(int id, String phone) {
        this.id = id;
        this.phone = phone;
    }

    /** One try at a test: answers by question id, time spent and where it stopped. */
    static final class Attempt {
        final String testId;
        String mode;
        /** 1 started, 2 paused, 3 submitted. */
        int status = 1;
        long start;
        long end;
        long timeSpent;
        int offset;
        int page;
        String pausedAt = "";
        long pausedTime;
        final Map<String, JsonObject> answers = new LinkedHashMap<>();  // answer, guess, marked, skip
        final Set<String> visited = new LinkedHashSet<>();

        Attempt(String testId) {
            this.testId = testId;
        }
    }
}
