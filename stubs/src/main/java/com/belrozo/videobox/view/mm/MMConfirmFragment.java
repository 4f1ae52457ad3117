package com.belrozo.videobox.view.mm;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMConfirmFragment (not served): a chat
 * confirmation dialog. onDialogClick is R8's name for its button handler, reached through
 * api2/DialogClickHandler; the button only closes the dialog.
 */
public class MMConfirmFragment extends DialogFragment {
    public static void onDialogClick(DialogInterface dialog, int which) {
    }
}
