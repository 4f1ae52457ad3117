/*
 * Abstract accessibility node provider whose focus lookup is handed to a NodeProvider kept in the
 * inherited field b; the result is unwrapped from its holder.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityProviderBase extends androidx.compose.ui.platform.z_2 {
    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // A null holder means no node has the requested focus, so null is returned instead of
        // dereferencing it.
        NodeInfoHolder findNode = ((NodeProvider) this.b).findNode(focus);
        if (findNode == null) {
            return null;
        }
        return findNode.info;
    }

    protected AccessibilityProviderBase() {
        // Passes no provider up; subclasses such as ExtraDataProvider assign b themselves.
        super((NodeProvider)null);
    }
}
