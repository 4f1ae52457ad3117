// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet under its R8 name (MPAndroidChart
// is not served). Fields as ui/common/component/piechart/MedAcePieChart.kt sets them: t slice space (px),
// u selection shift (px), v and w the x (entry label) and y (value) positions (R8's unboxed enum: 1 inside
// the slice, 2 outside), x value line colour, y value line width (dp), z value line part 1 offset (percent
// of the ring), A and B value line part 1 and part 2 lengths (fractions of the label radius). The readable
// accessors (sliceSpace, selectionShift, colors, drawValues) serve tests' chart.SliceDataSet.
package y7;

import java.util.List;

public class e_2 extends c_2 {

    public static final int INSIDE_SLICE = 1;

    public static final int OUTSIDE_SLICE = 2;

    public float t = 0f;

    public float u = 18f;

    public int v = INSIDE_SLICE;

    public int w = INSIDE_SLICE;

    public int x = 0xff000000;

    public float y = 1.0f;

    public float z = 75f;

    public float A = 0.3f;

    public float B = 0.4f;

    public e_2(List<?> entries) {
        super(entries);
    }

    public float getSliceSpace() {
        return t;
    }

    public void setSliceSpace(float sliceSpace) {
        t = sliceSpace;
    }

    public float getSelectionShift() {
        return u;
    }

    public void setSelectionShift(float selectionShift) {
        u = selectionShift;
    }

    public List<Integer> getColors() {
        return a;
    }

    public void setColors(List<Integer> colors) {
        a = colors;
    }

    public boolean getDrawValues() {
        return k;
    }

    public void setDrawValues(boolean drawValues) {
        k = drawValues;
    }
}
