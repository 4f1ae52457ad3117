package b7;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;

/**
 * Stands in for CleverTap's push helpers: h(extras).a tells whether a push came from CleverTap
 * (CleverTapAPI.getNotificationInfo), b(context, extras) shows it (CleverTapAPI.createNotification).
 */
public final class n_2 {
    public final boolean a;

    private n_2(boolean fromCleverTap) {
        this.a = fromCleverTap;
    }

    public static n_2 h(Bundle extras) {
        return new n_2(CleverTapAPI.getNotificationInfo(extras).fromCleverTap);
    }

    public static void b(Context context, Bundle extras) {
        CleverTapAPI.createNotification(context, extras);
    }
}
