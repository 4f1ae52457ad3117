package us.zoom.proguard;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's FontSizeSpan (us.zoom.proguard, not served): the font size of
 * text in a whiteboard text box: the size in the document (getSize) and the size shown in pixels
 * at the current zoom; defaultSize is the bar's default.
 */
public class FontSizeSpan extends MetricAffectingSpan implements RichTextSpan {
    private final int defaultSize;
    private final int size;
    private final int showSize;
    private final boolean scaled;

    public FontSizeSpan(int defaultSize, int size, int showSize, boolean scaled) {
        this.defaultSize = defaultSize;
        this.size = size;
        this.showSize = showSize;
        this.scaled = scaled;
    }

    public int getSize() {
        return size;
    }

    public int getShowSize() {
        return showSize;
    }

    public int getDefaultSize() {
        return defaultSize;
    }

    public boolean isScaled() {
        return scaled;
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        paint.setTextSize(showSize);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTextSize(showSize);
    }
}
