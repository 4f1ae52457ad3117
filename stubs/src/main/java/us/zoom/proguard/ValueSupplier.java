package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ValueSupplier (us.zoom.proguard, not served): hands out a value
 * on each call.
 */
public interface ValueSupplier {
    Object provide();
}
