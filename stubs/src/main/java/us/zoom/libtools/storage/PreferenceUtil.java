package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Stands in for the meeting SDK's us.zoom.libtools.storage.PreferenceUtil (not served): the SDK's
 * settings, kept in the shared preferences file "zm_sdk_preferences".
 */
public final class PreferenceUtil {
    private static final String FILE = "zm_sdk_preferences";

    private PreferenceUtil() {
    }

    public static boolean readBooleanValue(@NonNull String key, boolean defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    public static void saveBooleanValue(@NonNull String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static int readIntValue(@NonNull String key, int defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getInt(key, defValue);
    }

    public static void saveIntValue(@NonNull String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public static void removeValue(@NonNull String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    @Nullable
    private static SharedPreferences prefs() {
        Context context = VideoBoxApplication.getInstance();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
