package us.zoom.proguard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
        final Context context = VideoBoxApplication.getInstance();
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        final int length = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, length).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, length).show());
        }
    }
}
