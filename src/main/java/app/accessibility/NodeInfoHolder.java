package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A platform node info handed between the node provider and its platform wrapper.
 */
public final class NodeInfoHolder {
    public final AccessibilityNodeInfo info;

    public NodeInfoHolder(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
