/*
 * Abstract subtype of AccessibilityCompatBase that adds no members of its own.
 */
package app.accessibility;

public abstract class EventBase extends AccessibilityCompatBase {
}
