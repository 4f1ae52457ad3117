// Stands in for com.github.mikephil.charting.renderer.PieChartRenderer (MPAndroidChart, not served): draws
// a PieChart's slices, hole, center text, and the values and entry labels of its data set (inside the
// slice, or outside on a value line, by the data set's positions). Subclasses (app/chart/pie/PieValueRenderer)
// take over the text through drawValue and v (the library's drawEntryLabel under its R8 name) and read
// mValuePaint and getPaintEntryLabels().
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import y7.e_2;
import z7.b_2;

public class PieChartRenderer {

    private static final float DEG2RAD = (float) (Math.PI / 180.0);

    protected final PieChart mChart;

    protected final ChartAnimator mAnimator;

    protected final ViewPortHandler mViewPortHandler;

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private final Path path = new Path();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(e8.e_2.b(9f));
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(e8.e_2.b(12f));
    }

    public Paint getPaintEntryLabels() {
        return mEntryLabelsPaint;
    }

    /** The slices. */
    public void drawData(Canvas c) {
        // The slices are drawn straight onto the canvas as wedges from the center, and the hole is
        // painted over them later. The library also renders highlighted (touched) slices, shifted
        // outward; this stub has no such step, so a slice never appears selected.
        e_2 dataSet = mChart.getData().getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float[] drawAngles = mChart.getDrawAngles();
        RectF box = mChart.getCircleBox();
        float radius = mChart.getRadius();
        float phaseY = mAnimator.getPhaseY();
        float rotation = mChart.getRotationAngle();
        int visible = 0;
        for (PieEntry entry : entries) {
            if (Math.abs(entry.getValue()) > 0f) {
                visible++;
            }
        }
        float spaceAngle = visible <= 1 || radius <= 0f ? 0f : dataSet.t / (DEG2RAD * radius);
        float angle = 0f;
        for (int j = 0; j < entries.size() && j < drawAngles.length; j++) {
            float sliceAngle = drawAngles[j];
            if (Math.abs(entries.get(j).getValue()) > 0f) {
                float sweep = Math.max(0f, sliceAngle - spaceAngle) * phaseY;
                float start = rotation + (angle + spaceAngle / 2f) * phaseY;
                mRenderPaint.setColor(dataSet.getColor(j));
                if (sweep >= 360f) {
                    c.drawOval(box, mRenderPaint);
                } else {
                    path.reset();
                    path.moveTo(box.centerX(), box.centerY());
                    path.arcTo(box, start, sweep);
                    path.close();
                    c.drawPath(path, mRenderPaint);
                }
            }
            angle += sliceAngle;
        }
    }

    /** The transparent circle, the hole and the center text. */
    public void drawExtras(Canvas c) {
        float radius = mChart.getRadius();
        MPPointF center = mChart.getCenterCircleBox();
        int holeColor = mChart.getHoleColor();
        float transparent = mChart.getTransparentCircleRadius();
        float hole = mChart.getHoleRadius();
        if (transparent > hole) {
            mTransparentCirclePaint.setColor(holeColor);
            // The fade-in scales only with phaseY here, while the library multiplies the
            // transparent circle's alpha by both phaseX and phaseY.
            mTransparentCirclePaint.setAlpha((int) (105 * mAnimator.getPhaseY()));
            c.drawCircle(center.b, center.c, radius * transparent / 100f, mTransparentCirclePaint);
        }
        mHolePaint.setColor(holeColor);
        c.drawCircle(center.b, center.c, radius * hole / 100f, mHolePaint);
        drawCenterText(c, center, radius * hole / 100f);
    }

    private void drawCenterText(Canvas c, MPPointF center, float innerRadius) {
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text == null || text.length() == 0) {
            return;
        }
        MPPointF offset = mChart.getCenterTextOffset();
        float x = center.b + offset.b;
        float y = center.c + offset.c;
        int width = Math.max(1, (int) Math.ceil(innerRadius * 2f));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), mCenterTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
                .build();
        c.save();
        c.translate(x - width / 2f, y - layout.getHeight() / 2f);
        layout.draw(c);
        c.restore();
    }

    /** Values and entry labels of the data set. */
    public void drawValues(Canvas c) {
        e_2 dataSet = mChart.getData().getDataSet();
        boolean drawValues = dataSet.k;
        boolean drawLabels = mChart.isDrawEntryLabelsEnabled();
        if (!drawValues && !drawLabels) {
            return;
        }
        mEntryLabelsPaint.setColor(mChart.getEntryLabelColor());
        mEntryLabelsPaint.setTextSize(mChart.getEntryLabelTextSize());
        mEntryLabelsPaint.setTypeface(mChart.getEntryLabelTypeface());
        // Only the typeface is taken from the data set. The library also sets mValuePaint's text
        // size from the data set's value text size, so values here keep the 9 dp size set in the
        // constructor.
        if (dataSet.g != null) {
            mValuePaint.setTypeface(dataSet.g);
        }
        List<PieEntry> entries = dataSet.getEntries();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float rotation = mChart.getRotationAngle();
        float phaseY = mAnimator.getPhaseY();
        float holePercent = mChart.getHoleRadius() / 100f;
        float labelRadius = radius - (radius - radius * holePercent) / 2f;
        float sum = mChart.getData().getYValueSum();
        ValueFormatter formatter = dataSet.f != null ? dataSet.f : new b_2(null);
        Paint.FontMetrics metrics = mValuePaint.getFontMetrics();
        // The gap is the font's full ascent-to-descent span plus 4 dp. The library instead
        // measures the bounding box of the letter Q, so the value-to-label spacing here is usually
        // a little larger.
        float lineHeight = (metrics.descent - metrics.ascent) + e8.e_2.b(4f);
        float textOffset = e8.e_2.b(5f);
        boolean xOutside = drawLabels && dataSet.v == e_2.OUTSIDE_SLICE;
        boolean yOutside = drawValues && dataSet.w == e_2.OUTSIDE_SLICE;
        boolean xInside = drawLabels && dataSet.v != e_2.OUTSIDE_SLICE;
        boolean yInside = drawValues && dataSet.w != e_2.OUTSIDE_SLICE;
        for (int j = 0; j < entries.size() && j < drawAngles.length; j++) {
            PieEntry entry = entries.get(j);
            float angle = (j == 0 ? 0f : absoluteAngles[j - 1]) + drawAngles[j] / 2f;
            float transformed = rotation + angle * phaseY;
            float value = mChart.isUsePercentValuesEnabled() && sum != 0f
                    ? entry.getValue() / sum * 100f : entry.getValue();
            String text = formatter.getPieLabel(value, entry);
            String label = entry.getLabel();
            float cos = (float) Math.cos(transformed * DEG2RAD);
            float sin = (float) Math.sin(transformed * DEG2RAD);
            int color = dataSet.getValueTextColor(j);
            if (xOutside || yOutside) {
                float line1Radius = (radius - radius * holePercent) * (dataSet.z / 100f) + radius * holePercent;
                float line2Width = labelRadius * dataSet.B * Math.abs(sin);
                float pt0x = line1Radius * cos + center.b;
                float pt0y = line1Radius * sin + center.c;
                float pt1x = labelRadius * (1f + dataSet.A) * cos + center.b;
                float pt1y = labelRadius * (1f + dataSet.A) * sin + center.c;
                float pt2x;
                float labelX;
                double normalized = ((transformed % 360.0) + 360.0) % 360.0;
                if (normalized >= 90.0 && normalized <= 270.0) {
                    pt2x = pt1x - line2Width;
                    labelX = pt2x - textOffset;
                    mValuePaint.setTextAlign(Paint.Align.RIGHT);
                    mEntryLabelsPaint.setTextAlign(Paint.Align.RIGHT);
                } else {
                    pt2x = pt1x + line2Width;
                    labelX = pt2x + textOffset;
                    mValuePaint.setTextAlign(Paint.Align.LEFT);
                    mEntryLabelsPaint.setTextAlign(Paint.Align.LEFT);
                }
                mValueLinePaint.setColor(dataSet.x);
                mValueLinePaint.setStrokeWidth(e8.e_2.b(dataSet.y));
                c.drawLine(pt0x, pt0y, pt1x, pt1y, mValueLinePaint);
                c.drawLine(pt1x, pt1y, pt2x, pt1y, mValueLinePaint);
                if (xOutside && yOutside) {
                    drawValue(c, text, labelX, pt1y, color);
                    if (label != null) {
                        v(labelX, pt1y + lineHeight, c, label);
                    }
                } else if (xOutside) {
                    if (label != null) {
                        v(labelX, pt1y + lineHeight / 2f, c, label);
                    }
                } else {
                    drawValue(c, text, labelX, pt1y + lineHeight / 2f, color);
                }
            }
            if (xInside || yInside) {
                float x = labelRadius * cos + center.b;
                float y = labelRadius * sin + center.c;
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
                if (xInside && yInside) {
                    drawValue(c, text, x, y, color);
                    if (label != null) {
                        v(x, y + lineHeight, c, label);
                    }
                } else if (xInside) {
                    if (label != null) {
                        v(x, y + lineHeight / 2f, c, label);
                    }
                } else {
                    drawValue(c, text, x, y + lineHeight / 2f, color);
                }
            }
        }
    }

    /** Draws one value text. */
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }

    /** Draws one entry label (the library's drawEntryLabel). */
    public void v(float x, float y, Canvas c, String label) {
        c.drawText(label, x, y, mEntryLabelsPaint);
    }
}
