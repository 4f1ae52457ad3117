package us.zoom.proguard;

import android.content.DialogInterface;

/**
 * Stands in for the meeting SDK's DialogActions (us.zoom.proguard, an R8-merged holder of dialog button
 * handlers, not served), reached through api2/DialogClickHandler. The buttons only close their
 * dialog, which the platform does.
 */
public final class DialogActions {
    private DialogActions() {
    }

    public static void onPositiveClick(DialogInterface dialog, int which) {
    }

    public static void onNegativeClick(DialogInterface dialog, int which) {
    }
}
