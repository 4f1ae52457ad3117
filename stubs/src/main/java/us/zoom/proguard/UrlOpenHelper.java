package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's UrlOpenHelper (us.zoom.proguard, not served): opens a link in
 * the browser.
 */
public final class UrlOpenHelper {
    private UrlOpenHelper() {
    }

    public static void openLink(@Nullable Context context, @Nullable String url) {
        ActivityUtils.openUrl(context, url);
    }

    /** Sharing the screen to a room needs a signed-in user. */
    public static boolean isShareScreenAllowed(@Nullable Context context) {
        return context != null && com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getLoginApp().isWebSignedOn();
    }

    public static void openUrl(@Nullable Context context, @Nullable String url) {
        ActivityUtils.openUrl(context, url);
    }

    public static void openInBrowser(@Nullable Context context, @Nullable String url) {
        ActivityUtils.openUrl(context, url);
    }
}
