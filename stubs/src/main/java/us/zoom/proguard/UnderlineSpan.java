package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's UnderlineSpan (us.zoom.proguard, not served): underlined text in
 * a whiteboard text box.
 */
public class UnderlineSpan extends android.text.style.UnderlineSpan implements RichTextSpan {
    public UnderlineSpan() {
    }
}
