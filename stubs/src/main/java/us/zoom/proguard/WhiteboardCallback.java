package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's WhiteboardCallback (us.zoom.proguard, not served): what the
 * whiteboard screen does with the events its page sends through WhiteboardHostImpl.
 */
public interface WhiteboardCallback {
    /** Every message, before it is routed by type. */
    void onMessage(String message);

    void onDashboardLoaded();

    void onLoaded();

    void onOpenLink(String linkTypeName, String link);

    void onDocInfo(String docId, String docName, long role);

    void onOpenOnZr(String docId, String zrId);

    /** Answer to the page starting the bridge. */
    int initJs();
}
