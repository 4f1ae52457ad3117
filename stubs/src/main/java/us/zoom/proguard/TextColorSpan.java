package us.zoom.proguard;

import android.text.style.ForegroundColorSpan;

/**
 * Stands in for the meeting SDK's TextColorSpan (us.zoom.proguard, not served): the colour (ARGB)
 * of text in a whiteboard text box.
 */
public class TextColorSpan extends ForegroundColorSpan implements RichTextSpan {
    public TextColorSpan(int color) {
        super(color);
    }
}
