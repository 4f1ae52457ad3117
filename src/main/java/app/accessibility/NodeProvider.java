/*
 * Base node provider whose hooks, by default, find no node and refuse every action; subclasses
 * override them. It wraps either a fresh ExtraDataProvider linked back to this instance or a given
 * platform AccessibilityNodeProvider.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProvider {
    public final Object provider;

    public NodeProvider() {
        this.provider = new ExtraDataProvider(this);
    }

    public NodeInfoHolder createNode(int virtualViewId) {
        return null;
    }

    public NodeInfoHolder findNode(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public NodeProvider(AccessibilityNodeProvider accessibilityNodeProvider) {
        this.provider = accessibilityNodeProvider;
    }
}
