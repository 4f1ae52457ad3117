package access;

import android.view.View;

import app.accessibility.AccessibilityCompatBase;

/**
 * Performs an accessibility action on a view; returns whether it was handled.
 */
public interface AccessibilityActionHandler {
    boolean perform(View view, AccessibilityCompatBase arguments);
}
