package us.zoom.proguard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Stands in for the meeting SDK's ActivityUtils (us.zoom.proguard, not served): screen sizes and
 * units, finding the activity behind a view, and opening links.
 */
public final class ActivityUtils {
    private static final String TAG = "ActivityUtils";

    private ActivityUtils() {
    }

    public static int dip2px(@Nullable Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    public static float dpToPx(@Nullable Context context, float dp) {
        DisplayMetrics metrics = metrics(context);
        return metrics == null ? dp : dp * metrics.density;
    }

    /** Width and height of the display in pixels, or null without a context. */
    @Nullable
    public static Point getDisplaySize(@Nullable Context context) {
        DisplayMetrics metrics = metrics(context);
        return metrics == null ? null : new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The FragmentActivity the view belongs to, or null. */
    @Nullable
    public static FragmentActivity getFragmentActivity(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether the app shows in night mode. */
    public static boolean isDarkMode() {
        Context context = VideoBoxApplication.getInstance();
        if (context == null) {
            return false;
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Opens the link with the app that handles it; a link nothing handles is only logged. */
    public static void openUrl(@Nullable Context context, @Nullable String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app opens " + url, e);
        }
    }

    @Nullable
    private static DisplayMetrics metrics(@Nullable Context context) {
        return context == null ? null : context.getResources().getDisplayMetrics();
    }
}
