package com.belrozo.annotate.event;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.event.ScribbleEvent (not served): the selection
 * a contextual menu is shown for, with its bounds and styles.
 */
public class ScribbleEvent {
    public float left, top, right, bottom; public int color32, thickness;
}
