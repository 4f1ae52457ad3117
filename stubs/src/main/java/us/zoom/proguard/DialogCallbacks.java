package us.zoom.proguard;

import android.content.DialogInterface;

/**
 * Stands in for the meeting SDK's DialogCallbacks (us.zoom.proguard, an R8-merged holder of dialog button
 * handlers, not served), reached through api2/DialogClickHandler. The buttons only close their
 * dialog, which the platform does.
 */
public final class DialogCallbacks {
    private DialogCallbacks() {
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
    }
}
