package us.zoom.proguard;

import com.belrozo.annotate.ZmAnnotationInstance;

/**
 * Stands in for the meeting SDK's AnnoSessionHelper (us.zoom.proguard, not served): release ends
 * the current annotation session.
 */
public final class AnnoSessionHelper {
    private AnnoSessionHelper() {
    }

    public static void release() {
        ZmAnnotationInstance.stop();
    }
}
