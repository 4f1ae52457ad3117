package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's InstanceProvider (us.zoom.proguard, not served): the SDK's shared
 * default instances (a primary, a secondary and a fallback one), handed out by ValueSupplier
 * implementations. The app takes none of them from the SDK, so each is a plain marker object.
 */
public final class InstanceProvider {
    private static final Object PRIMARY = new Object();
    private static final Object SECONDARY = new Object();
    private static final Object FALLBACK = new Object();

    private InstanceProvider() {
    }

    public static Object primary() {
        return PRIMARY;
    }

    public static Object secondary() {
        return SECONDARY;
    }

    public static Object fallback() {
        return FALLBACK;
    }
}
