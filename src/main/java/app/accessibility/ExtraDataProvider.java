/*
 * Concrete provider bound at construction to one NodeProvider, which NodeProvider's no-argument
 * constructor creates pointing back at itself.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataProvider extends AccessibilityProviderBase {
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle arguments) {
        ((NodeProvider)this.b).getClass();
    }

    ExtraDataProvider(NodeProvider nodeProvider) {
        this.b = nodeProvider;
    }
}
