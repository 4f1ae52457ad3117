package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's StrikethroughSpan (us.zoom.proguard, not served): struck-through
 * text in a whiteboard text box.
 */
public class StrikethroughSpan extends android.text.style.StrikethroughSpan implements RichTextSpan {
    public StrikethroughSpan() {
    }
}
