package us.zoom.proguard;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Stands in for the meeting SDK's MeetingSharePauseHelper (us.zoom.proguard, not served): getOwner
 * gives what holds the meeting's view models for a screen: its activity.
 */
public final class MeetingSharePauseHelper {
    private static final MeetingSharePauseHelper INSTANCE = new MeetingSharePauseHelper();

    public static MeetingSharePauseHelper getInstance() {
        return INSTANCE;
    }

    @Nullable
    public ViewModelStoreOwner getOwner(@Nullable FragmentActivity activity) {
        return activity;
    }
}
