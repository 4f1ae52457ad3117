package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ZmGDPRHelper (us.zoom.proguard, not served): opens the meeting's
 * data-protection terms (then its privacy page) for the user to read.
 */
public final class ZmGDPRHelper {
    private ZmGDPRHelper() {
    }

    public static void showTermsPage(@NonNull Activity activity, int source, int dialogType,
            @Nullable String termsUrl, @Nullable String privacyUrl) {
        UrlOpenHelper.openUrl(activity, termsUrl);
    }
}
