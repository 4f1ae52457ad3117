package com.belrozo.annotate.event;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.event.ShapeEvent (not served): the shape
 * a contextual menu is shown for, with its bounds and styles.
 */
public class ShapeEvent {
    public float left, top, right, bottom; public int color32, annoShapeType, shapeColor, outlineColor, fillAlpha; public boolean isTextEditable;
}
