/*
 * Shared chart component settings: enabled by default, with x and y offsets of 5 raw units, a
 * fixed text color and a 10 dp label offset.
 */
package chart;

import display.Utils;

public abstract class ChartStyle {
    public boolean enabled;
    public final int textColor;
    public float xOffset;
    public float yOffset;
    public float labelOffset = Utils.dpToPixel(10.0f);

    public ChartStyle() {
        this.enabled = true;
        this.xOffset = 5.0f;
        this.yOffset = 5.0f;
        this.textColor = -16777216;
    }
}
