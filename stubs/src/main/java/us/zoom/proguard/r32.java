package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's r32 (us.zoom.proguard, R8's name for an error reporter, not
 * served): c reports that something the caller needed was missing.
 */
public final class r32 {
    private r32() {
    }

    public static void c(String tag) {
        LogUtils.reportNullError(tag);
    }
}
