package com.belrozo.annotate.event;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.event.MultiEvent (not served): the selection
 * a contextual menu is shown for, with its bounds and styles.
 */
public class MultiEvent {
    public float left, top, right, bottom; public int color32, multiAlignment, multiDistribute; public boolean isGroup, isMultiColor, isGroupEnable;
}
