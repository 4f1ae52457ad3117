package m2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stands in for the task stack's pending-intent helper: a(context, requestCode, intents, flags,
 * options) = PendingIntent.getActivities.
 */
public final class n2_2 {
    private n2_2() {
    }

    public static PendingIntent a(Context context, int requestCode, Intent[] intents, int flags, Bundle options) {
        return PendingIntent.getActivities(context, requestCode, intents, flags, options);
    }
}
