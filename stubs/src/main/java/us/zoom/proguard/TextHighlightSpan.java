package us.zoom.proguard;

import android.text.style.BackgroundColorSpan;

/**
 * Stands in for the meeting SDK's TextHighlightSpan (us.zoom.proguard, not served): the highlight
 * colour (ARGB) behind text in a whiteboard text box.
 */
public class TextHighlightSpan extends BackgroundColorSpan implements RichTextSpan {
    public TextHighlightSpan(int color) {
        super(color);
    }
}
