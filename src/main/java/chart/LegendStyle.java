/*
 * Legend layout settings: fixed constants for orientation, alignment, direction, entry limit and
 * spacing, three lists for measured sizes, and mutable offsets and entries. The constructor
 * converts the label, x and y offsets from dp to pixels, replacing the raw values that ChartStyle
 * set.
 */
package chart;

import java.util.ArrayList;

import display.Utils;

public final class LegendStyle extends ChartStyle {
    /**
     * Each of the three lists starts empty with an initial capacity of 16.
     */
    public final ArrayList calculatedLineSizes;
    public final ArrayList calculatedTextSizes;
    public final ArrayList calculatedLabelSizes;
    public final int orientation = 1;
    public final int verticalAlignment = 3;
    public final int horizontalAlignment = 1;
    public final int direction = 1;
    public final int maxEntries = 4;
    public final float formSize = 8.0f;
    public final float formToTextSpace = 3.0f;
    public final float xEntrySpace = 6.0f;
    public final float yEntrySpace = 5.0f;
    public final float formLineWidth = 3.0f;
    public final float maxSizePercent = 0.95f;
    public float xOffset2 = 0.0f;
    public float yOffset2 = 0.0f;
    public float textOffset = 0.0f;
    /**
     * Starts as an empty array rather than null, so iterating it before any entries are set simply
     * does nothing.
     */
    public LegendEntry[] entries = new LegendEntry[0];

    public LegendStyle() {
        this.calculatedLineSizes = new ArrayList(16);
        this.calculatedTextSizes = new ArrayList(16);
        this.calculatedLabelSizes = new ArrayList(16);
        this.labelOffset = Utils.dpToPixel(10.0f);
        this.xOffset = Utils.dpToPixel(5.0f);
        // The vertical offset uses 3 dp, less than the 5 dp horizontal offset.
        this.yOffset = Utils.dpToPixel(3.0f);
    }
}
