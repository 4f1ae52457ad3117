package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's WebViewHandler (us.zoom.proguard, not served): an owner-side
 * handler kept in a safe web view's builder params. The project's code only stores and clears it.
 */
public interface WebViewHandler {
}
