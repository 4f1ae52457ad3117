package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/**
 * Stands in for the meeting SDK's LoginUtils (us.zoom.proguard, not served): whether the user is
 * signed in to the SDK's account (ZmPTApp).
 */
public final class LoginUtils {
    private LoginUtils() {
    }

    public static boolean isLoggedIn() {
        return ZmPTApp.getInstance().getLoginApp().isWebSignedOn();
    }
}
