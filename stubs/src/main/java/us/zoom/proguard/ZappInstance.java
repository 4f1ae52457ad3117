package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZappInstance (us.zoom.proguard, not served): a running Zoom App.
 */
public interface ZappInstance {
    boolean isInitialized();
}
