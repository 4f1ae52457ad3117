package us.zoom.proguard;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Stands in for the meeting SDK's PopupUtils (us.zoom.proguard, not served): dismissAll closes the
 * tips (BaseTipFragment) shown in a fragment manager.
 */
public final class PopupUtils {
    private PopupUtils() {
    }

    public static void dismissAll(@Nullable FragmentManager fm) {
        if (fm == null) {
            return;
        }
        for (Fragment f : new ArrayList<>(fm.getFragments())) {
            if (f instanceof BaseTipFragment) {
                ((BaseTipFragment) f).dismissAllowingStateLoss();
            }
        }
    }
}
