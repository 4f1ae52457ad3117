package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's OfflineStatusCallback (us.zoom.proguard, not served): the
 * payload of an active-source change of the meeting's cloud documents (the document's id, empty
 * when none).
 */
public final class OfflineStatusCallback {
    private final String docId;

    public OfflineStatusCallback(String docId) {
        this.docId = docId;
    }

    public String getDocId() {
        return docId;
    }

    @Override
    public String toString() {
        return "OfflineStatusCallback{" + docId + "}";
    }
}
