package com.belrozo.videobox;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.MeetingState;

/**
 * Stands in for the meeting SDK's application object com.belrozo.videobox.VideoBoxApplication (not
 * served). The host app is not this class, so the stand-in wraps the running Application, found
 * through the framework's current-application hook the first time it is asked for.
 */
public class VideoBoxApplication extends ContextWrapper {

    @Nullable
    private static volatile VideoBoxApplication instance;

    private boolean confUIPreloaded;

    private VideoBoxApplication(Context base) {
        super(base);
    }

    @Nullable
    public static VideoBoxApplication getInstance() {
        VideoBoxApplication app = instance;
        if (app == null) {
            synchronized (VideoBoxApplication.class) {
                app = instance;
                if (app == null) {
                    Application current = currentApplication();
                    if (current == null) {
                        return null;
                    }
                    app = new VideoBoxApplication(current);
                    instance = app;
                }
            }
        }
        return app;
    }

    @NonNull
    public static VideoBoxApplication getNonNullInstance() {
        VideoBoxApplication app = getInstance();
        if (app == null) {
            throw new IllegalStateException("no application is running");
        }
        return app;
    }

    /** The meeting runs in this process: whether one runs now (MeetingState). */
    public boolean isConfProcessRunning() {
        return MeetingState.getInstance().isInMeeting();
    }

    /** Whether the meeting screen was made ready ahead of a meeting. */
    public boolean isConfUIPreloaded() {
        return confUIPreloaded;
    }

    public void setConfUIPreloaded(boolean preloaded) {
        confUIPreloaded = preloaded;
    }

    @SuppressLint("PrivateApi")
    @Nullable
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
