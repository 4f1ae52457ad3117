/*
 * Static helper that sets an AccessibilityRecord's source to a virtual descendant of a root view,
 * identified by its virtual id.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public abstract class AccessibilityRecordSource {
    public static void setSource(AccessibilityRecord accessibilityRecord, View root, int virtualDescendantId) {
        accessibilityRecord.setSource(root, virtualDescendantId);
    }
}
