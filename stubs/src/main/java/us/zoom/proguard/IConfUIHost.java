package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's IConfUIHost (us.zoom.proguard, not served): the meeting screen as
 * its toolbar sees it; the toolbar's leave button calls onClickLeave.
 */
public interface IConfUIHost {
    void onClickLeave();
}
