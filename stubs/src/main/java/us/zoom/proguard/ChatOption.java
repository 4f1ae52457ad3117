package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ChatOption (us.zoom.proguard, not served): which chat features a
 * screen offers. Without a messenger none is offered.
 */
public interface ChatOption {
    default boolean isReactionEnabled() {
        return false;
    }

    default boolean isThreadEnabled() {
        return false;
    }
}
