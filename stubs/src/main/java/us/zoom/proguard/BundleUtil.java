package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's BundleUtil (us.zoom.proguard, not served): one-entry argument
 * bundles.
 */
public final class BundleUtil {
    private BundleUtil() {
    }

    @NonNull
    public static Bundle createBundle(@NonNull String key, @Nullable String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @NonNull
    public static Bundle a(@NonNull String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
