/*
 * Empty abstract subtype of AccessibilityCompatBase that declares no members of its own.
 */
package app.accessibility;

public abstract class ActionBase extends AccessibilityCompatBase {
}
