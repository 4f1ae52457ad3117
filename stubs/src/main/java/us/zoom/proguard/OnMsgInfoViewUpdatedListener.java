package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's OnMsgInfoViewUpdatedListener (us.zoom.proguard, not served): told
 * after a message header showed new data.
 */
public interface OnMsgInfoViewUpdatedListener {
    void onMsgInfoViewUpdated();
}
