package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's ZmTipHelper (us.zoom.proguard, not served): closes the tip shown
 * under a tag.
 */
public final class ZmTipHelper {
    private ZmTipHelper() {
    }

    public static boolean dismissTip(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        Fragment tip = fragmentManager.findFragmentByTag(tag);
        if (tip instanceof DialogFragment) {
            ((DialogFragment) tip).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
