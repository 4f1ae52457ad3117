// Stand-in for an R8-merged class placed in this package (not a compose class): the platform
// AccessibilityNodeProvider that hands node creation and actions to an app.accessibility.NodeProvider
// (field b; null until one is set).
package androidx.compose.ui.platform;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.accessibility.NodeInfoHolder;
import app.accessibility.NodeProvider;

public class z_2 extends AccessibilityNodeProvider {
    public Object b;

    public z_2(NodeProvider provider) {
        this.b = provider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        if (b == null) {
            return null;
        }
        NodeInfoHolder holder = ((NodeProvider) b).createNode(virtualViewId);
        return holder == null ? null : holder.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return b != null && ((NodeProvider) b).performAction(virtualViewId, action, arguments);
    }
}
