package app.accessibility;

/**
 * Empty subtype of AccessibilityCompatBase. It adds no fields or methods.
 */
public abstract class TouchBase extends AccessibilityCompatBase {
}
