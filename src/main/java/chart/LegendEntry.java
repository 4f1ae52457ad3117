/*
 * One legend item holding a label plus a form shape, size, line width and color.
 */
package chart;

import android.graphics.DashPathEffect;

public final class LegendEntry {
    public final String label;
    public int form = 3;
    public float formSize = Float.NaN;
    public float formLineWidth = Float.NaN;
    public DashPathEffect formLineDashEffect = null;
    public int formColor = 1122867;

    /**
     * Every field initializer is overwritten here, and the dash effect is always left null; NaN
     * sizes are stored unchecked.
     */
    public LegendEntry(String label, int form, float formSize, float formLineWidth, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = null;
        this.formColor = formColor;
    }
}
