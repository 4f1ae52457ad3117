package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmCallConnectingModel (us.zoom.proguard, not served): what the
 * screen shows while the meeting's call connects: the connecting panel, without meeting content.
 */
public class ZmCallConnectingModel {
    private boolean showContent;
    private boolean showStatePanel = true;

    public boolean isShowContent() {
        return showContent;
    }

    public void setShowContent(boolean show) {
        showContent = show;
    }

    public boolean isShowStatePanel() {
        return showStatePanel;
    }

    public void setShowStatePanel(boolean show) {
        showStatePanel = show;
    }
}
