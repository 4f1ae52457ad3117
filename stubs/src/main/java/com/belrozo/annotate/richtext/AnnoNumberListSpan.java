package com.belrozo.annotate.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import us.zoom.proguard.RichTextSpan;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.richtext.AnnoNumberListSpan (not served): a
 * numbered list over a whiteboard text box's paragraphs (list type 2): each paragraph the span
 * covers gets its number in the margin.
 */
public class AnnoNumberListSpan implements LeadingMarginSpan, RichTextSpan {
    private static final int MARGIN = 48;

    @Override
    public int getLeadingMargin(boolean first) {
        return MARGIN;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!first || !(text instanceof Spanned)) {
            return;
        }
        int spanStart = ((Spanned) text).getSpanStart(this);
        if (spanStart < 0 || start < spanStart) {
            return;
        }
        int number = 1;
        for (int i = spanStart; i < start; i++) {
            if (text.charAt(i) == '\n') {
                number++;
            }
        }
        c.drawText(number + ".", x, baseline, p);
    }
}
