package com.belrozo.videobox.view.mm;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMContentFileViewerFragment (not
 * served): the chat file viewer, which needs the chat back-end the app does not have. The static
 * methods are R8's names for its dialogs' button handlers, reached through api2/DialogClickHandler;
 * the buttons only close their dialog.
 */
public class MMContentFileViewerFragment extends Fragment {
    public static void onDialogClick(DialogInterface dialog, int which) {
    }

    /** The viewer's confirmation dialog. */
    public static class ConfirmDialog extends DialogFragment {
        public static void onPositiveClick(DialogInterface dialog, int which) {
        }

        public static void onNegativeClick(DialogInterface dialog, int which) {
        }
    }
}
