package us.zoom.core.event;

/**
 * Stands in for the meeting SDK's us.zoom.core.event.IUIElement (not served): a screen (activity,
 * fragment or dialog) that queued UI actions (EventAction) run on. us.zoom.proguard.IUIElement,
 * the same thing under its obfuscated name, extends it.
 */
public interface IUIElement {
}
