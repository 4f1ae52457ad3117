package runnables;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.k0_2;

/**
 * Checks and stores event parameter values, and answers instance id requests.
 */
public final class EventHelper {

    /** Hands the instance id (null when none was obtained) to the listener. */
    public void deliverInstanceId(String instanceId, k0_2 listener) {
        if (listener != null) {
            listener.onInstanceId(instanceId);
        }
    }

    /**
     * A value that can be stored as a parameter, or null: strings, numbers and booleans are kept,
     * arrays of bundles too; anything else is dropped.
     */
    public Object normalizeValue(Object value, String name) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Bundle[]) {
            return value;
        }
        return null;
    }

    public void putValue(Bundle bundle, String name, Object value) {
        if (value instanceof Long) {
            bundle.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(name, (Double) value);
        } else if (value instanceof String) {
            bundle.putString(name, (String) value);
        } else if (value instanceof Bundle[]) {
            bundle.putParcelableArray(name, (Bundle[]) value);
        } else if (name != null) {
            bundle.remove(name);
        }
    }
}
