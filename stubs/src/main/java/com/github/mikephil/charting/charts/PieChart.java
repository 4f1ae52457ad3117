// Stands in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart, not served by any reachable
// registry): a View that draws a pie or donut from its one data set (y7.d_2 / y7.e_2), a part of the circle
// when maxAngle < 360 (MedAcePieChart's half donut: maxAngle 180, rotationAngle 180), the hole in its
// colour, the center text, and through its renderer the values and entry labels. Only the members the app
// calls. Sizes given in dp (extra offsets, entry label text size) are kept in pixels, as in the library.
// j0 is the center-text offset (R8 name the app writes; its b/c are x/y in pixels). a() is the app's one
// no-arg setup call, read as the library's usual entry animation (animateY over 1400 ms).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import y7.d_2;
import y7.e_2;

public class PieChart extends View {

    /** Center-text offset in pixels: b = x, c = y. */
    public final MPPointF j0 = new MPPointF(0f, 0f);

    private final ViewPortHandler viewPortHandler = new ViewPortHandler();

    private final ChartAnimator animator = new ChartAnimator(animation -> postInvalidateOnAnimation());

    private final Description description = new Description();

    private final Legend legend = new Legend();

    private final RectF circleBox = new RectF();

    private PieChartRenderer renderer;

    private d_2 data;

    private float[] drawAngles = new float[0];

    private float[] absoluteAngles = new float[0];

    private float holeRadius = 50f;

    private float transparentCircleRadius = 55f;

    private float maxAngle = 360f;

    private float rotationAngle = 270f;

    private boolean rotationEnabled = true;

    private boolean drawCenterText = true;

    private boolean drawEntryLabels = true;

    private boolean usePercentValues = false;

    private CharSequence centerText = "";

    private int holeColor = Color.WHITE;

    private int entryLabelColor = Color.WHITE;

    private float entryLabelTextSize;

    private Typeface entryLabelTypeface;

    private float extraTopOffset = 0f;

    private float extraBottomOffset = 0f;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        entryLabelTextSize = e8.e_2.b(13f);
        renderer = new PieChartRenderer(this, animator, viewPortHandler);
    }

    public void setData(d_2 data) {
        this.data = data;
        invalidate();
    }

    public d_2 getData() {
        return data;
    }

    /** The entry animation: slices grow in over 1400 ms. */
    public void a() {
        animator.animateY(1400);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public float getMaxAngle() {
        return maxAngle;
    }

    /** The part of the circle the pie fills, 90..360 degrees. */
    public void setMaxAngle(float angle) {
        maxAngle = Math.max(90f, Math.min(360f, angle));
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** Start angle in degrees, clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return drawCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return true;
    }

    public int getHoleColor() {
        return holeColor;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public MPPointF getCenterTextOffset() {
        return j0;
    }

    public int getEntryLabelColor() {
        return entryLabelColor;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public float getEntryLabelTextSize() {
        return entryLabelTextSize;
    }

    /** Entry label text size in dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = e8.e_2.b(sizeDp);
    }

    public Typeface getEntryLabelTypeface() {
        return entryLabelTypeface;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    /** Extra space above the pie in dp. */
    public void setExtraTopOffset(float offsetDp) {
        extraTopOffset = e8.e_2.b(offsetDp);
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    /** Extra space below the pie in dp. */
    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = e8.e_2.b(offsetDp);
    }

    public PieChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(PieChartRenderer renderer) {
        if (renderer != null) {
            this.renderer = renderer;
        }
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Slice sweep angles in degrees (before the animation phase). */
    public float[] getDrawAngles() {
        return drawAngles;
    }

    /** End angle of each slice, counted from the start angle. */
    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public RectF getCircleBox() {
        return circleBox;
    }

    public float getRadius() {
        return Math.min(circleBox.width(), circleBox.height()) / 2f;
    }

    public MPPointF getCenterCircleBox() {
        return new MPPointF(circleBox.centerX(), circleBox.centerY());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        calculateOffsets();
        calcAngles();
        renderer.drawData(canvas);
        renderer.drawExtras(canvas);
        renderer.drawValues(canvas);
    }

    private void calculateOffsets() {
        viewPortHandler.restrainViewPort(0f, extraTopOffset, 0f, extraBottomOffset);
        RectF content = viewPortHandler.getContentRect();
        float radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f);
        float shift = data.getDataSet().u;
        float cx = content.centerX();
        float cy = content.centerY();
        circleBox.set(cx - radius + shift, cy - radius + shift, cx + radius - shift, cy + radius - shift);
    }

    private void calcAngles() {
        e_2 set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        int count = entries.size();
        if (drawAngles.length != count) {
            drawAngles = new float[count];
            absoluteAngles = new float[count];
        }
        float sum = data.getYValueSum();
        float end = 0f;
        for (int j = 0; j < count; j++) {
            float value = Math.abs(entries.get(j).getValue());
            drawAngles[j] = sum == 0f ? 0f : value / sum * maxAngle;
            end += drawAngles[j];
            absoluteAngles[j] = end;
        }
    }
}
