package us.zoom.proguard;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Stands in for the meeting SDK's NoticeDialogFragment (us.zoom.proguard, not served): a notice.
 * The static methods are R8's names for its buttons' click handlers, reached through
 * api2/DialogClickHandler; the stand-in's buttons only close the dialog, which the platform does.
 */
public class NoticeDialogFragment extends DialogFragment {
    public static void onDialogClick(DialogInterface dialog, int which) {
    }
}
