package us.zoom.zapp.customview.titlebar;

/**
 * Stands in for the meeting SDK's us.zoom.zapp.customview.titlebar.ZappTitleBarComponent (not
 * served): the title bar of a Zoom App screen. g is R8's name for its deferred refresh of the
 * title (task/dispatch/DispatchRunnable).
 */
public class ZappTitleBarComponent {
    private int refreshCount;

    public void g() {
        refreshCount++;
    }

    public int getRefreshCount() {
        return refreshCount;
    }
}
