// Stand-in for the app's backend REST server (test and local use only): login, tokens, profile, devices.
package medace.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import medace.server.BackendServer.ApiError;
import medace.server.BackendServer.Req;

/** OTP login and registration, token refresh, LMS session, profile, shortcuts, devices, account deletion. */
final class Accounts {
    private static final String V1 = "med-orch/api/v1/";

    private Accounts() {
    }

    static void register(BackendServer s) {
        s.open("POST", V1 + "user/profile/registration", r -> {
            JsonObject b = r.json();
            String phone = BackendServer.phone(BackendServer.require(J.s(b, "mobile_number"), "mobile_number"));
            String name = BackendServer.require(J.s(b, "name"), "name");
            if (phone.length() != 10) throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_phone", "Enter a 10 digit mobile number.");
            String email = J.s(b, "email", "").trim();
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_email", "Enter a valid e-mail address.");
            if (s.users.containsKey(phone))
                throw new ApiError(409, BackendServer.ALREADY_REGISTERED, "user_exists", "This number is already registered. Please log in.");
            User u = s.newUser(phone);
            u.name = name;
            u.email = email;
            u.stateCode = J.s(b, "state_code");
            u.countryCode = J.s(b, "country_code", "IN");
            s.newOtp(phone);
            return J.obj("msg", "Registered. An OTP was sent to " + phone + ".", "username", phone);
        });
        s.open("POST", V1 + "otp/generate", r -> sendOtp(s, r, true));
        s.open("POST", V1 + "otp/resend", r -> sendOtp(s, r, false));
        s.open("POST", V1 + "otp/verify", r -> {
            User u = known(s, J.s(r.json(), "username"));
            s.checkOtp(u.phone, J.s(r.json(), "otp"));
            return s.issueTokens(u);
        });
        s.open("POST", V1 + "user/device/logout", r -> {
            User u = known(s, J.s(r.json(), "username"));
            s.revokeAll(u);
            u.deviceTokens.clear();
            return J.obj("msg", "You are logged out from the other device.");
        });
        s.open("POST", "oauth2/access_token", r -> {
            String grant = r.form.getOrDefault("grant_type", "");
            if ("refresh_token".equals(grant)) return s.refresh(r.form.get("refresh_token"));
            if ("password".equals(grant)) { // username plus an OTP as the password
                User u = known(s, r.form.get("username"));
                s.checkOtp(u.phone, r.form.get("password"));
                return s.issueTokens(u);
            }
            throw new ApiError(400, BackendServer.BAD_INPUT, "unsupported_grant_type", "grant_type must be refresh_token or password.");
        });
        s.route("POST", "oauth2/login", r -> {
            String sid = Long.toHexString(s.random.nextLong()) + Long.toHexString(s.random.nextLong());
            s.lmsSessions.put(sid, r.user.id);
            r.cookies.add("sessionid=" + sid + "; Path=/; HttpOnly");
            r.cookies.add("csrftoken=" + Long.toHexString(s.random.nextLong()) + "; Path=/");
            return J.obj("msg", "LMS session created.", "sessionid", sid);
        });
        s.route("POST", V1 + "user/logout", r -> {
            String dt = J.s(r.json(), "device_token");
            if (dt != null) r.user.deviceTokens.remove(dt);
            s.revokeAll(r.user);
            return J.obj("msg", "You are logged out.");
        });
        s.route("POST", V1 + "user/device/register", r -> {
            r.user.deviceTokens.add(BackendServer.require(J.s(r.json(), "device_token"), "device_token"));
            return J.obj("msg", "Device registered.", "device_type", J.s(r.json(), "device_type"));
        });
        s.route("POST", V1 + "otp/user/generate", r -> {
            mustBeSelf(r);
            s.newOtp(r.user.phone);
            return J.obj("msg", "An OTP was sent to " + r.user.phone + ".", "request_type", J.s(r.json(), "request_type"));
        });
        s.route("POST", V1 + "otp/user/verify", r -> {
            mustBeSelf(r);
            s.checkOtp(r.user.phone, J.s(r.json(), "otp"));
            r.user.events.add(J.obj("verified", J.s(r.json(), "request_type", ""), "at", s.now()));
            return J.obj("msg", "OTP verified.", "request_type", J.s(r.json(), "request_type"));
        });
        s.route("POST", V1 + "user/profile/delete/request", r -> {
            JsonObject b = r.json();
            if (J.b(b, "delete_request")) {
                if (!recentlyVerified(s, r.user))
                    throw new ApiError(403, BackendServer.OTP_EXPIRED, "verification_required", "Verify the OTP before asking to delete the account.");
                r.user.deletionRequested = true;
                return J.obj("msg", "Your account will be deleted in 30 days unless you cancel.", "deletion_request", true);
            }
            if (J.b(b, "revoke_request")) {
                r.user.deletionRequested = false;
                return J.obj("msg", "Account deletion cancelled.", "deletion_request", false);
            }
            throw new ApiError(400, BackendServer.BAD_INPUT, "invalid_input", "delete_request or revoke_request must be true.");
        });
        s.route("GET", V1 + "user/profile", r -> profile(s, r.user));
        s.open("GET", V1 + "user/profile/state_list", r -> {
            String country = r.q("country") == null ? "IN" : r.q("country");
            List<Object> states = new ArrayList<>();
            if ("IN".equalsIgnoreCase(country)) {
                int id = 1;
                for (var st : s.catalog.root.getAsJsonArray("states"))
                    states.add(J.obj("id", id++, "name", st.getAsJsonArray().get(1), "stateCode", st.getAsJsonArray().get(0)));
            }
            return J.obj("state_list", states, "country_code", country.toUpperCase());
        });
        s.route("POST", V1 + "user/profile/shortcuts", r -> {
            List<String> ids = new ArrayList<>();
            for (String c : J.strings(r.json(), "course_ids")) {
                if (!s.catalog.tpCourses.containsKey(c)) throw BackendServer.notFound("Course " + c);
                if (!ids.contains(c)) ids.add(c);
            }
            r.user.shortcuts.clear();
            r.user.shortcuts.addAll(ids);
            return J.obj("msg", "Shortcuts saved.", "course_ids", ids);
        });
        s.route("POST", V1 + "user/profile/recent_course", r -> {
            String c = BackendServer.require(J.s(r.json(), "course_id"), "course_id");
            if (!s.catalog.tpCourses.containsKey(c) && !s.catalog.bsCourses.containsKey(c)) throw BackendServer.notFound("Course " + c);
            r.user.recentCourse = c;
            return J.obj("msg", "Recent course saved.");
        });
        s.route("POST", "crm/api/v1/leads/user-events", r -> {
            String name = BackendServer.require(J.s(r.json(), "eventName"), "eventName");
            r.user.events.add(J.obj("eventName", name, "sku", J.s(r.json(), "sku"), "payment_amount", J.s(r.json(), "payment_amount"), "at", s.now()));
            return J.obj("msg", "Event " + name + " recorded.");
        });
    }

    private static Object sendOtp(BackendServer s, Req r, boolean firstTime) {
        User u = known(s, J.s(r.json(), "username"));
        if (firstTime && s.hasLiveSession(u))
            throw new ApiError(409, BackendServer.OTHER_DEVICE, "logged_in_elsewhere", "This account is logged in on another device.");
        s.newOtp(u.phone);
        return J.obj("msg", "An OTP was sent to " + u.phone + ".", "expires_in", 300);
    }

    private static User known(BackendServer s, String username) {
        String phone = BackendServer.phone(BackendServer.require(username, "username"));
        User u = s.users.get(phone);
        if (u == null) throw new ApiError(404, BackendServer.NOT_REGISTERED, "user_not_registered", "This number is not registered. Please sign up.");
        return u;
    }

    private static void mustBeSelf(Req r) {
        if (!r.user.phone.equals(BackendServer.phone(J.s(r.json(), "username"))))
            throw new ApiError(403, BackendServer.BAD_INPUT, "wrong_user", "The number does not belong to this account.");
    }

    private static boolean recentlyVerified(BackendServer s, User u) {
        for (JsonObject e : u.events) if (e.has("verified") && J.l(e, "at", 0) > s.now() - 600) return true;
        return false;
    }

    static JsonObject profile(BackendServer s, User u) {
        JsonArray shortcuts = new JsonArray();
        for (String c : u.shortcuts) shortcuts.add(shortcut(s, c));
        List<String> enrolled = new ArrayList<>();
        for (JsonObject sub : u.subscriptions) if (s.hasAccess(u, J.s(sub, "prod_code"))) enrolled.add(J.s(sub, "prod_code"));
        return J.obj("id", u.id, "username", u.phone, "email", u.email, "name", u.name,
                "course_enrollments", String.join(",", enrolled), "shortcuts", shortcuts,
                "recent_course", u.recentCourse == null ? null : shortcut(s, u.recentCourse), "deletion_request", u.deletionRequested);
    }

    private static JsonObject shortcut(BackendServer s, String courseId) {
        JsonObject c = s.catalog.tpCourses.getOrDefault(courseId, s.catalog.bsCourses.get(courseId));
        return J.obj("course_id", courseId, "name", c == null ? courseId : J.s(c, "title"));
    }
}
