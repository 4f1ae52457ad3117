package us.zoom.proguard;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Stands in for the meeting SDK's OptionsDialogFragment (us.zoom.proguard, not served): a choice between three options.
 * The static methods are R8's names for its buttons' click handlers, reached through
 * api2/DialogClickHandler; the stand-in's buttons only close the dialog, which the platform does.
 */
public class OptionsDialogFragment extends DialogFragment {
    public static void onPositiveClick(DialogInterface dialog, int which) {
    }

    public static void onNegativeClick(DialogInterface dialog, int which) {
    }

    public static void onNeutralClick(DialogInterface dialog, int which) {
    }
}
