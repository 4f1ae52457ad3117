// Stand-in for the app's backend REST server (test and local use only): what it stored for a user, as tests read it.
package medace.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Read-only views of a user's notes and content feedback, and of uploaded files, as JSON text or bytes. */
public final class Stored {
    private Stored() {
    }

    /** The user's notes: {id, item, text, type, files: [paths]}. */
    public static List<String> notes(BackendServer s, String phone) {
        return json(s, phone, true);
    }

    /** The user's content feedback, each as the app sent it plus its transactionId. */
    public static List<String> feedback(BackendServer s, String phone) {
        return json(s, phone, false);
    }

    /** An uploaded file by its path (e.g. "media/answers/1001/img-2.png"), or null. */
    public static byte[] file(BackendServer s, String path) {
        synchronized (s) {
            return s.media.get(path);
        }
    }

    private static List<String> json(BackendServer s, String phone, boolean notes) {
        synchronized (s) {
            User u = s.users.get(BackendServer.phone(phone));
            List<String> out = new ArrayList<>();
            if (u != null) for (JsonObject o : notes ? u.notes : u.feedback) out.add(o.toString());
            return out;
        }
    }
}
