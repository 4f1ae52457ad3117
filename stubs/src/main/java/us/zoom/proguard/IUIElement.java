package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's IUIElement (us.zoom.proguard, not served): a screen that queued
 * UI actions (EventAction) can run on.
 */
public interface IUIElement {
}
