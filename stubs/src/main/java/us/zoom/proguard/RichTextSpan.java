package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's RichTextSpan (us.zoom.proguard, not served): marks the spans of
 * a whiteboard text box's styles (the spans beside it), so they can be found and removed together.
 */
public interface RichTextSpan {
}
