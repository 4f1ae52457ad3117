package com.belrozo.annotate.event;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.event.TextEvent (not served): the text
 * selection a contextual menu is shown for, with its bounds.
 */
public class TextEvent {
    public float left, top, right, bottom;
}
