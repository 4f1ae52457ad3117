package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's ZmEndBoSheet (us.zoom.proguard, not served): the sheet that ends
 * all breakout rooms. The stand-in meeting has none open, so there is nothing to end.
 */
public final class ZmEndBoSheet {
    private ZmEndBoSheet() {
    }

    public static void show(@NonNull FragmentManager fragmentManager) {
    }
}
