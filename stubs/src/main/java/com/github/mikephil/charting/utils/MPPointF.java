// Stands in for com.github.mikephil.charting.utils.MPPointF (MPAndroidChart, not served): a point; the
// fields carry the R8 names the app writes (b = x, c = y), e.g. PieChart's center-text offset j0.
package com.github.mikephil.charting.utils;

public final class MPPointF {

    public float b;

    public float c;

    public MPPointF(float x, float y) {
        this.b = x;
        this.c = y;
    }
}
