package us.zoom.proguard;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ConfStateContainer (us.zoom.proguard, not served): the state
 * panel over the meeting screen (preparing, waiting for the host, connecting...). showStatePanel
 * puts the panel of that layout on the root in place of the one shown before; layout id -1 takes
 * it away.
 */
public class ConfStateContainer {
    @Nullable
    private View statePanel;
    private int stateLayoutId = -1;
    @Nullable
    private PaddingInfo paddings;

    public void showStatePanel(@NonNull Activity activity, @NonNull ViewGroup root, int layoutId) {
        if (layoutId == stateLayoutId && (statePanel == null || statePanel.getParent() == root)) {
            return;
        }
        if (statePanel != null && statePanel.getParent() instanceof ViewGroup) {
            ((ViewGroup) statePanel.getParent()).removeView(statePanel);
        }
        statePanel = null;
        stateLayoutId = layoutId;
        if (layoutId == -1) {
            return;
        }
        statePanel = LayoutInflater.from(activity).inflate(layoutId, root, false);
        if (paddings != null) {
            statePanel.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom);
        }
        root.addView(statePanel);
    }

    /** The join-before-host (isJBH) and waiting-room panels are shown the same way. */
    public void showJbhStatePanel(@NonNull Activity activity, @NonNull ViewGroup root, int layoutId, boolean isJBH) {
        showStatePanel(activity, root, layoutId);
    }

    public int getStateLayoutId() {
        return stateLayoutId;
    }

    public void updatePaddings(@NonNull PaddingInfo paddings) {
        this.paddings = paddings;
        if (statePanel != null) {
            statePanel.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom);
        }
    }

    public void onConfigurationChanged(@NonNull Configuration configuration) {
    }

    public void onStop() {
    }
}
