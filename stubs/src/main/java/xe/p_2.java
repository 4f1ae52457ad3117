package xe;

import com.google.gson.Gson;

/**
 * Stands in for com.google.gson.Gson under its R8 name as the drafts repository uses it:
 * c = fromJson(String, Class).
 */
public final class p_2 {
    private final Gson gson = new Gson();

    public final <T> T c(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
