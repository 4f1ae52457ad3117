package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's CloudDocStateMgr (us.zoom.proguard, not served): flags of the
 * cloud document on the meeting screen (showing, video paused for it) and how it was opened.
 */
public final class CloudDocStateMgr {
    private static final CloudDocStateMgr INSTANCE = new CloudDocStateMgr();
    private boolean cloudDocShowing;
    private boolean videoPausedByCloudDoc;
    private int privilege;
    private int shareMode;
    private boolean autoOpen;

    public static CloudDocStateMgr getInstance() {
        return INSTANCE;
    }

    public void setCloudDocShowing(boolean showing) {
        cloudDocShowing = showing;
    }

    public boolean isCloudDocShowing() {
        return cloudDocShowing;
    }

    public void setVideoPausedByCloudDoc(boolean paused) {
        videoPausedByCloudDoc = paused;
    }

    public boolean isVideoPausedByCloudDoc() {
        return videoPausedByCloudDoc;
    }

    public int getPrivilege() {
        return privilege;
    }

    public int getShareMode() {
        return shareMode;
    }

    public boolean hasFlag() {
        return autoOpen;
    }
}
