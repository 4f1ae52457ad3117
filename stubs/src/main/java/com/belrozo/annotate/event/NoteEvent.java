package com.belrozo.annotate.event;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.event.NoteEvent (not served): the sticky
 * note a contextual menu is shown for, with its bounds and colour.
 */
public class NoteEvent {
    public float left, top, right, bottom; public int bgColor;
}
