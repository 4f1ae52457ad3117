package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmConfHelper (us.zoom.proguard, not served): getInstance gives
 * the current meeting instance's number, which UI events are addressed to.
 */
public final class ZmConfHelper {
    private ZmConfHelper() {
    }

    public static long getInstance() {
        return ConfinstManager.getInstance().getConfInst().getConfinstType();
    }
}
