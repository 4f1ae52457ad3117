package com.belrozo.annotate.event;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.event.LineEvent (not served): the selection
 * a contextual menu is shown for, with its bounds and styles.
 */
public class LineEvent {
    public float left, top, right, bottom; public int lineColor, lineThickness, startLineHeadType, endLineHeadType, dashStyle, lineType;
}
