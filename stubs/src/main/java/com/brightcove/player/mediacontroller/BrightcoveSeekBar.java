// Stand-in for com.brightcove.player.mediacontroller.BrightcoveSeekBar of the Brightcove Player SDK
// (not served): a seek bar (milliseconds) that also draws markers, e.g. at cue points.
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of marker positions with no duplicates and, on each draw after the track, paints a
 * small rectangle per marker, centred vertically at position/max of the padded track width,
 * clamped to the right end; with max 0 or below, or no markers, only the track is drawn.
 */
public class BrightcoveSeekBar extends AppCompatSeekBar {
    private final List<Long> markers = new ArrayList<>();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float markerWidth;
    private int markerHeight;
    private int markerColor = Color.YELLOW;

    public BrightcoveSeekBar(Context context) {
        this(context, null);
    }

    public BrightcoveSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public BrightcoveSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        markerWidth = 4 * density;
        markerHeight = (int) (4 * density);
        markerPaint.setColor(markerColor);
    }

    /** Adds a marker at a position in milliseconds. */
    public void addMarker(long positionMs) {
        if (!markers.contains(positionMs)) {
            markers.add(positionMs);
            invalidate();
        }
    }

    public void removeMarker(long positionMs) {
        if (markers.remove(positionMs)) {
            invalidate();
        }
    }

    public void clearMarkers() {
        markers.clear();
        invalidate();
    }

    public List<Long> getMarkers() {
        return new ArrayList<>(markers);
    }

    public float getMarkerWidth() {
        return markerWidth;
    }

    public void setMarkerWidth(float markerWidth) {
        this.markerWidth = markerWidth;
        invalidate();
    }

    public int getMarkerHeight() {
        return markerHeight;
    }

    public void setMarkerHeight(int markerHeight) {
        this.markerHeight = markerHeight;
        invalidate();
    }

    public int getMarkerColor() {
        return markerColor;
    }

    public void setMarkerColor(int markerColor) {
        this.markerColor = markerColor;
        markerPaint.setColor(markerColor);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        if (max <= 0 || markers.isEmpty()) {
            return;
        }
        float left = getPaddingLeft();
        float trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        for (long marker : markers) {
            float x = left + trackWidth * Math.min(1f, marker / (float) max);
            canvas.drawRect(x - markerWidth / 2f, centerY - markerHeight / 2f,
                    x + markerWidth / 2f, centerY + markerHeight / 2f, markerPaint);
        }
    }
}
