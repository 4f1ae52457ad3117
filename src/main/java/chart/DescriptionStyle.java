/*
 * Description label style with a fixed right-aligned text; the inherited 10 dp label offset is
 * reduced to 8 dp.
 */
package chart;

import android.graphics.Paint;

import display.Utils;

public final class DescriptionStyle extends ChartStyle {
    public final String text = "Description Label";
    public final Paint.Align alignment = Paint.Align.RIGHT;

    public DescriptionStyle() {
        this.labelOffset = Utils.dpToPixel(8.0f);
    }
}
