package us.zoom.proguard;

import android.app.Activity;
import android.content.res.Resources;
import android.os.SystemClock;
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
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Stands in for the meeting SDK's ActivityUtils (us.zoom.proguard, not served): screen sizes and
 * units, finding the activity behind a view, and opening links.
 */
public final class ActivityUtils {
    private static final String TAG = "ActivityUtils";
    private static final long DOUBLE_CLICK_MS = 500;
    private static long lastClickTime;

    private ActivityUtils() {
    }

    public static int dip2px(@Nullable Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** dp in pixels of the app's display. */
    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(@Nullable Context context, float dp) {
        DisplayMetrics metrics = metrics(context);
        return Math.round(metrics == null ? dp : dp * metrics.density);
    }

    public static int getDisplayWidth(@Nullable Context context) {
        DisplayMetrics metrics = metrics(context);
        return metrics == null ? 0 : metrics.widthPixels;
    }

    public static int getDisplayHeight(@Nullable Context context) {
        DisplayMetrics metrics = metrics(context);
        return metrics == null ? 0 : metrics.heightPixels;
    }

    public static float getDisplayHeightDp(@Nullable Context context) {
        DisplayMetrics metrics = metrics(context);
        return metrics == null ? 0 : metrics.heightPixels / metrics.density;
    }

    public static int getScreenWidth(@Nullable Context context) {
        return getDisplayWidth(context);
    }

    public static int getScreenHeight(@Nullable Context context) {
        return getDisplayHeight(context);
    }

    public static boolean isLandscape(@Nullable Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortraitMode(@Nullable Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A large screen: at least 600 dp on its shortest side. */
    public static boolean isLargeMode(@Nullable Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isMultiWindow(@Nullable Activity activity) {
        return activity != null && activity.isInMultiWindowMode();
    }

    public static boolean isStatusBarTranslucent(@Nullable Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /** True for a click that follows the previous one within half a second. */
    public static boolean isFastDoubleClick(@Nullable View view) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /** The activity the view belongs to (getFragmentActivity), or null. */
    @Nullable
    public static FragmentActivity getActivity(@Nullable View view) {
        return getFragmentActivity(view);
    }

    @Nullable
    public static FragmentActivity c(@Nullable View view) {
        return getFragmentActivity(view);
    }

    /** Whether the view's activity is gone (none, finishing or destroyed). */
    public static boolean isActivityDestroyed(@Nullable View view) {
        FragmentActivity activity = getFragmentActivity(view);
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** The fragment's view lifecycle while it has a view, else the fragment's own. */
    @NonNull
    public static LifecycleOwner getLifecycleOwner(@NonNull Fragment fragment) {
        return fragment.getView() != null ? fragment.getViewLifecycleOwner() : fragment;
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
