package app.accessibility;

/**
 * Adds no members to AccessibilityCompatBase. It only names a separate subtype.
 */
public abstract class VirtualViewBase extends AccessibilityCompatBase {
}
