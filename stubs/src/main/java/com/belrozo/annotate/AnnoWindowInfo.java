package com.belrozo.annotate;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoWindowInfo (not served): the zoom and
 * offset (in pixels) of the drawing window over the document.
 */
public class AnnoWindowInfo {
    public float zoomFactor = 1f;
    public float offsetX;
    public float offsetY;
}
