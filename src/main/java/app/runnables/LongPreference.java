/*
 * Caches one long value under key, read once when built. set updates the cache at once and writes
 * through with apply, which saves asynchronously.
 */
package app.runnables;

import android.content.SharedPreferences;

/**
 * One long value in the engine's preferences; 0 means never set.
 */
public final class LongPreference {
    private final SharedPreferences prefs;
    private final String key;
    private long value;

    public LongPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
        // Null preferences keep the value in memory only, starting at 0.
        this.value = prefs == null ? 0L : prefs.getLong(key, 0L);
    }

    public long get() {
        return value;
    }

    public void set(long newValue) {
        value = newValue;
        if (prefs != null) {
            prefs.edit().putLong(key, newValue).apply();
        }
    }
}
