package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View helpers that work on every API level.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Runs the action on the next animation frame of the view. */
    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
