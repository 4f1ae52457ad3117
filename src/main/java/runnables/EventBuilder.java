package runnables;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.i2_2;
import measurement.internal.zzau;
import measurement.internal.zzaw;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts events and parameters between the stored, bundled and rules-engine forms.
 */
public final class EventBuilder {

    /** Sets the parameter's value; only strings, longs and doubles are kept. */
    public void setParamValue(i2_2 param, Object value) {
        if (value instanceof String || value instanceof Long || value instanceof Double) {
            param.set(value);
        } else if (value instanceof Number) {
            param.set(((Number) value).longValue());
        }
    }

    /**
     * The bundle's entries as a map. With includeArrays, arrays of bundles become arrays of maps;
     * otherwise they are left out.
     */
    public static HashMap<String, Object> toMap(Bundle bundle, boolean includeArrays) {
        HashMap<String, Object> map = new HashMap<>();
        if (bundle == null) {
            return map;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle[]) {
                if (includeArrays) {
                    Bundle[] bundles = (Bundle[]) value;
                    Object[] maps = new Object[bundles.length];
                    for (int i = 0; i < bundles.length; i++) {
                        maps[i] = toMap(bundles[i], false);
                    }
                    map.put(key, maps);
                }
            } else if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** The rules-engine event as a loggable event with app origin. */
    public static zzaw toEvent(b_2 event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : event.params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                bundle.putString(entry.getKey(), (String) value);
            } else if (value instanceof Long) {
                bundle.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(entry.getKey(), (Double) value);
            }
        }
        return new zzaw(event.a, new zzau(bundle), "app", event.timestamp);
    }
}
