package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's IUIElement (us.zoom.proguard, not served): a screen that queued
 * UI actions (EventAction) can run on; the same thing as us.zoom.core.event.IUIElement, which it
 * extends.
 */
public interface IUIElement extends us.zoom.core.event.IUIElement {
}
