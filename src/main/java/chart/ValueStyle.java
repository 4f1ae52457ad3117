/*
 * Value label style with pixel-converted offsets; yOffset is assigned twice, so the final 4 dp
 * replaces the earlier 5 dp.
 */
package chart;

import java.util.ArrayList;

import display.Utils;

public final class ValueStyle extends ChartStyle {
    public ValueStyle() {
        this.labelOffset = Utils.dpToPixel(10.0f);
        this.xOffset = Utils.dpToPixel(5.0f);
        this.yOffset = Utils.dpToPixel(5.0f);
        new ArrayList();
        this.yOffset = Utils.dpToPixel(4.0f);
    }
}
