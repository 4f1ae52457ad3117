package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's ZmLeaveDialog (us.zoom.proguard, not served): the leave-meeting
 * dialog, shown under its tag; dismiss closes it and answers whether it was showing.
 */
public final class ZmLeaveDialog {
    public static final String TAG = "ZmLeaveDialog";

    private ZmLeaveDialog() {
    }

    public static boolean dismiss(@NonNull FragmentManager fragmentManager) {
        Fragment dialog = fragmentManager.findFragmentByTag(TAG);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
