package us.zoom.proguard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's DynamicPanelHelper (us.zoom.proguard, not served): adds a panel
 * of a layout to a container under an id, once, and takes it away again.
 */
public final class DynamicPanelHelper {
    private DynamicPanelHelper() {
    }

    /** The panel with that id, added from the layout if the container lacks it; null without a container. */
    @Nullable
    public static View addPanel(@NonNull Activity activity, @Nullable ViewGroup container, int panelId, int layoutId) {
        if (container == null) {
            return null;
        }
        View panel = container.findViewById(panelId);
        if (panel == null) {
            panel = LayoutInflater.from(activity).inflate(layoutId, container, false);
            panel.setId(panelId);
            container.addView(panel);
        }
        return panel;
    }

    public static void removePanel(@Nullable ViewGroup container, int panelId) {
        if (container == null) {
            return;
        }
        View panel = container.findViewById(panelId);
        if (panel != null && panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
    }
}
