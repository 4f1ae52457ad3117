package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's BoldSpan (us.zoom.proguard, not served): bold text in a
 * whiteboard text box.
 */
public class BoldSpan extends android.text.style.StyleSpan implements RichTextSpan {
    public BoldSpan() {
        super(android.graphics.Typeface.BOLD);
    }
}
