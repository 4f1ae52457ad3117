package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ItalicSpan (us.zoom.proguard, not served): italic text in a
 * whiteboard text box.
 */
public class ItalicSpan extends android.text.style.StyleSpan implements RichTextSpan {
    public ItalicSpan() {
        super(android.graphics.Typeface.ITALIC);
    }
}
