package us.zoom.proguard;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Stands in for the meeting SDK's DialogUtils (us.zoom.proguard, not served): dismiss closes the
 * dialogs shown in a fragment manager (the tips are PopupUtils').
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void dismiss(@Nullable FragmentManager fm) {
        if (fm == null) {
            return;
        }
        for (Fragment f : new ArrayList<>(fm.getFragments())) {
            if (f instanceof DialogFragment && !(f instanceof BaseTipFragment) && ((DialogFragment) f).getShowsDialog()) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
    }
}
