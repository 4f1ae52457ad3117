package us.zoom.proguard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Stands in for the meeting SDK's ToastUtils (us.zoom.proguard, not served): shows a toast on the
 * main thread with the application context. duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
 * Empty text shows nothing.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(@Nullable CharSequence text, int duration) {
        showToast(text, duration);
    }

    public static void show(@StringRes int resId, int duration) {
        showToast(resId, duration);
    }

    public static void showToast(@StringRes int resId, int duration) {
        Context context = VideoBoxApplication.getInstance();
        if (context != null) {
            showToast(context.getString(resId), duration);
        }
    }

    public static void showToast(@Nullable CharSequence text, int duration) {
        showToast(text, duration, Gravity.NO_GRAVITY, 0, 0);
    }

    public static void a(@StringRes int resId, int duration) {
        showToast(resId, duration);
    }

    public static void show(@Nullable CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        showToast(text, duration, gravity, xOffset, yOffset);
    }

    /** A toast at the top of the screen, yOffset pixels down; the anchor view is not used. */
    public static void showToast(@Nullable CharSequence text, int duration, @Nullable View anchor, int xOffset, int yOffset) {
        showToast(text, duration, Gravity.TOP, xOffset, yOffset);
    }

    /** A toast placed by gravity and offsets; Gravity.NO_GRAVITY keeps the default place. */
    public static void showToast(@Nullable CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        final Context context = VideoBoxApplication.getInstance();
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        final int length = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = () -> {
            Toast toast = Toast.makeText(context, text, length);
            if (gravity != Gravity.NO_GRAVITY) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
