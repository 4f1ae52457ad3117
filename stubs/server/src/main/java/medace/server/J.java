// Stand-in for the app's backend REST server (test and local use only): small JSON helpers.
package medace.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Builds and reads Gson trees with little ceremony. */
final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {
    }

    /** Turns a plain Java value (String, Number, Boolean, Map, Collection, JsonElement, null) into JSON. */
    static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(of(o));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), of(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    /** obj("a", 1, "b", "x") gives {"a":1,"b":"x"}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], of(kv[i + 1]));
        return o;
    }

    static JsonObject o(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    static JsonArray a(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return new JsonArray();
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static String s(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static String s(JsonElement e, String key, String dflt) {
        String v = s(e, key);
        return v == null ? dflt : v;
    }

    static long l(JsonElement e, String key, long dflt) {
        try {
            String v = s(e, key);
            return v == null || v.isEmpty() ? dflt : (long) Double.parseDouble(v);
        } catch (NumberFormatException ex) {
            return dflt;
        }
    }

    static int i(JsonElement e, String key, int dflt) {
        return (int) l(e, key, dflt);
    }

    static boolean b(JsonElement e, String key) {
        String v = s(e, key);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** The strings of a JSON array (missing or null gives an empty list). */
    static List<String> strings(JsonElement e, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement x : a(e, key)) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    static List<JsonObject> objects(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : arr) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }
}
