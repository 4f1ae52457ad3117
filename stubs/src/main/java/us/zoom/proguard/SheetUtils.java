package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's SheetUtils (us.zoom.proguard, not served): ZmActionSheetHelper
 * under the name the more-actions sheet uses.
 */
public final class SheetUtils {
    private SheetUtils() {
    }

    public static boolean shouldShow(@Nullable FragmentManager fragmentManager, @NonNull String tag, @Nullable Bundle args) {
        return ZmActionSheetHelper.shouldShow(fragmentManager, tag, args);
    }

    public static boolean dismiss(@Nullable FragmentManager fragmentManager, @NonNull String tag) {
        return ZmActionSheetHelper.dismiss(fragmentManager, tag);
    }
}
