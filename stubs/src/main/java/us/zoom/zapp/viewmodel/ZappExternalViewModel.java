package us.zoom.zapp.viewmodel;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

/**
 * Stands in for the meeting SDK's us.zoom.zapp.viewmodel.ZappExternalViewModel (not served): state
 * of a Zoom App shared on the meeting screen. Stopping the share empties the container that showed
 * it.
 */
public class ZappExternalViewModel extends ViewModel {
    private boolean sharing;

    public void stopShare(@Nullable FrameLayout viewContainer) {
        sharing = false;
        if (viewContainer != null) {
            viewContainer.removeAllViews();
        }
    }

    public boolean isSharing() {
        return sharing;
    }
}
