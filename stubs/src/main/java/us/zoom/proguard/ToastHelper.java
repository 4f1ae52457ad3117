package us.zoom.proguard;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Stands in for the meeting SDK's ToastHelper (us.zoom.proguard, not served): shows a toast
 * (duration 0 short, 1 long).
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(@StringRes int resId, int duration) {
        ToastUtils.showToast(resId, duration);
    }

    public static void show(@Nullable CharSequence text, int duration) {
        ToastUtils.showToast(text, duration);
    }
}
