package us.zoom.proguard;

import android.os.Binder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the meeting SDK's ZappRegistry (us.zoom.proguard, not served): the binder the Zoom
 * App info service hands to every client, and the cache of app id to icon path.
 */
public class ZappRegistry extends Binder {
    public static final ZappRegistry instance = new ZappRegistry();

    public static final Map<String, String> cache = new HashMap<>();

    private ZappRegistry() {
    }
}
