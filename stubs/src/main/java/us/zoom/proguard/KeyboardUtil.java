package us.zoom.proguard;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's KeyboardUtil (us.zoom.proguard, not served): hides the soft
 * keyboard (hands on to KeyboardUtils).
 */
public final class KeyboardUtil {
    private KeyboardUtil() {
    }

    public static void hideKeyboard(@Nullable Context context, @Nullable View view) {
        KeyboardUtils.hideSoftKeyboard(context, view);
    }
}
