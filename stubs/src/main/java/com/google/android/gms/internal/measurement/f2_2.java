// Stand-in for an R8-renamed class of play-services-measurement (internal, not public API): the
// default event parameters message. u() starts a builder, G sets the timestamp, c() gives the
// stored bytes (UTF-8 JSON: timestamp and params as name/value pairs).
package com.google.android.gms.internal.measurement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class f2_2 {
    public long timestamp;
    public final List<j2_2> params = new ArrayList<>();

    public static e2_2 u() {
        return new e2_2();
    }

    public static void G(long timestamp, f2_2 message) {
        message.timestamp = timestamp;
    }

    public byte[] c() {
        try {
            JSONObject json = new JSONObject();
            json.put("timestamp", timestamp);
            JSONArray array = new JSONArray();
            for (j2_2 param : params) {
                JSONObject entry = new JSONObject();
                entry.put("name", param.name);
                entry.put("value", param.value == null ? JSONObject.NULL : param.value);
                array.put(entry);
            }
            json.put("params", array);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
