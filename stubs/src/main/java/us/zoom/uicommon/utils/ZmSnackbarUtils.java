package us.zoom.uicommon.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.utils.ZmSnackbarUtils (not served) under R8's
 * names: b makes a long snackbar with the text on the view (Material's Snackbar.make), d on the
 * result shows it.
 */
public final class ZmSnackbarUtils {
    @Nullable
    private final Snackbar snackbar;

    private ZmSnackbarUtils(@Nullable Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @NonNull
    public static ZmSnackbarUtils b(@Nullable View view, @NonNull CharSequence text) {
        return new ZmSnackbarUtils(view == null ? null : Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    public void d() {
        if (snackbar != null) {
            snackbar.show();
        }
    }
}
