package us.zoom.zapp.helper;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.MeetingState;
import us.zoom.proguard.ZappStartArguments;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zapp.jni.common.ZmBaseZapp;
import us.zoom.zapp.jni.conf.ConfZapp;

/**
 * Stands in for the meeting SDK's us.zoom.zapp.helper.ZappHelper (not served): keeps the Zoom App
 * currently running in the meeting and shows or hides it there. Without the SDK's app store no app
 * is known to support phones, and the meeting screen has no app panel, so showing an app only
 * makes it the current one.
 */
public final class ZappHelper {
    public static final ZappHelper INSTANCE = new ZappHelper();

    @Nullable
    private static ZmBaseZapp currentZapp;

    private ZappHelper() {
    }

    /** No Zoom Apps fragment ships with this build, so no class name is given. */
    @NonNull
    public String getMainZappFragmentClass() {
        return "";
    }

    public boolean isZappSupportMobile(@NonNull String appId) {
        return false;
    }

    /** An app can be started in the meeting from outside only while a meeting runs. */
    public boolean canStartConfZappFromPt() {
        return MeetingState.getInstance().isInMeeting();
    }

    @Nullable
    public static ZmBaseZapp getCurrentZapp() {
        return currentZapp;
    }

    public static void setCurrentZapp(@Nullable ZmBaseZapp zapp) {
        currentZapp = zapp;
    }

    public static boolean isInConf() {
        return MeetingState.getInstance().isInMeeting();
    }

    /**
     * Starts the app named by the ZAPP_START_ARGUMENTS extra as the current in-meeting app. False
     * when the extras name no app.
     */
    public static boolean showZappInConf(@NonNull ZMActivity activity, @NonNull Bundle extras) {
        ZappStartArguments arguments = extras.getParcelable("ZAPP_START_ARGUMENTS");
        if (arguments == null || arguments.getAppId() == null) {
            return false;
        }
        ConfZapp zapp = new ConfZapp(arguments.getAppId());
        zapp.initialize();
        currentZapp = zapp;
        return true;
    }

    /** Hides the current app; when the meeting is closing it is also stopped and forgotten. */
    public static void hideZappInConf(@NonNull ZMActivity activity, boolean closingMeeting) {
        if (closingMeeting && currentZapp != null) {
            currentZapp.unInitialize();
            currentZapp = null;
        }
    }

    /** A suspended meeting stops the current app. */
    public static void onSuspendMeetingReceived(@NonNull ZMActivity activity) {
        hideZappInConf(activity, true);
    }
}
