package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ConfHelper (us.zoom.proguard, not served): the id of this user in
 * the meeting (the meeting instance's number).
 */
public final class ConfHelper {
    private ConfHelper() {
    }

    public static long getUserId() {
        return ConfinstManager.getInstance().getConfInst().getConfinstType();
    }
}
