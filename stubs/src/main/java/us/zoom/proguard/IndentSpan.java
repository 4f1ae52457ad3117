package us.zoom.proguard;

import android.text.style.LeadingMarginSpan;

/**
 * Stands in for the meeting SDK's IndentSpan (us.zoom.proguard, not served): one step of indent
 * before a whiteboard text box's paragraphs.
 */
public class IndentSpan extends LeadingMarginSpan.Standard implements RichTextSpan {
    public static final int INDENT_PX = 40;

    public IndentSpan() {
        super(INDENT_PX);
    }
}
