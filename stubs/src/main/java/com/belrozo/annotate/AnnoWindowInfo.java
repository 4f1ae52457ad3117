package com.belrozo.annotate;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoWindowInfo (not served): the zoom of the
 * drawing window.
 */
public class AnnoWindowInfo {
    private float scaleFactor = 1f;

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scale) {
        scaleFactor = scale;
    }
}
