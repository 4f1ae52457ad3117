package com.belrozo.videobox.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.fragment.ChoiceDialogFragment (not served): a
 * dialog offering a choice. The static methods are R8's names for its buttons' click handlers,
 * reached through api2/DialogClickHandler; the buttons only close the dialog.
 */
public class ChoiceDialogFragment extends DialogFragment {
    public static void onPositiveClick(DialogInterface dialog, int which) {
    }

    public static void onNegativeClick(DialogInterface dialog, int which) {
    }
}
