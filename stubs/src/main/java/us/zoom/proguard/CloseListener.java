package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's CloseListener (us.zoom.proguard, not served): told when the page
 * in a safe web view asks to close its window.
 */
public interface CloseListener {
    void onCloseWindow();
}
