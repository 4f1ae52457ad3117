package us.zoom.proguard;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Stands in for the meeting SDK's FragmentUtils (us.zoom.proguard, not served): the activity a
 * view is shown in.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    @Nullable
    public static FragmentActivity findFragmentActivity(@Nullable View view) {
        return ActivityUtils.getActivity(view);
    }
}
