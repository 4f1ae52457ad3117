package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ICheckCallback (us.zoom.proguard, not served): told when the
 * join-flow check is done.
 */
public interface ICheckCallback {
    void onChecked();
}
