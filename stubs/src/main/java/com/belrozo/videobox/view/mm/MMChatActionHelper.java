package com.belrozo.videobox.view.mm;

import android.content.DialogInterface;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMChatActionHelper (not served): chat
 * actions behind confirmation dialogs. The static methods are R8's names for those dialogs' button
 * handlers, reached through api2/DialogClickHandler; the buttons only close their dialog.
 */
public final class MMChatActionHelper {
    private MMChatActionHelper() {
    }

    public static void onPositiveClick(DialogInterface dialog, int which) {
    }

    public static void onNegativeClick(DialogInterface dialog, int which) {
    }
}
