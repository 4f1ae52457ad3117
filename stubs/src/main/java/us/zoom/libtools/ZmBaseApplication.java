package us.zoom.libtools;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Stands in for the meeting SDK's us.zoom.libtools.ZmBaseApplication (not served): hands out the
 * application context (a and getAppContext are the same).
 */
public final class ZmBaseApplication {
    private ZmBaseApplication() {
    }

    @Nullable
    public static Context a() {
        return getAppContext();
    }

    @Nullable
    public static Context getAppContext() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        return app == null ? null : app.getApplicationContext();
    }
}
