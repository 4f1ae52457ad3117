package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's ZmActionSheetHelper (us.zoom.proguard, not served): whether a
 * sheet may be shown under a tag (BaseDialogFragment.shouldShow), and closing the sheet shown under
 * it.
 */
public final class ZmActionSheetHelper {
    private ZmActionSheetHelper() {
    }

    public static boolean shouldShow(@Nullable FragmentManager fragmentManager, @NonNull String tag, @Nullable Bundle args) {
        return BaseDialogFragment.shouldShow(fragmentManager, tag, args);
    }

    public static boolean dismiss(@Nullable FragmentManager fragmentManager, @NonNull String tag) {
        if (fragmentManager == null) {
            return false;
        }
        Fragment sheet = fragmentManager.findFragmentByTag(tag);
        if (sheet instanceof DialogFragment) {
            ((DialogFragment) sheet).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
