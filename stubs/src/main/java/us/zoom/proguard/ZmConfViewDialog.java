package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's ZmConfViewDialog (us.zoom.proguard, not served): the dialogs that
 * belong to the meeting view; dismiss closes each of them that shows.
 */
public final class ZmConfViewDialog {
    private ZmConfViewDialog() {
    }

    public static void dismiss(@NonNull FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getTag() != null
                    && fragment.getTag().startsWith("ZmConfView")) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
