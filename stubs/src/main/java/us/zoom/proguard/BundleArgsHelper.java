package us.zoom.proguard;

import android.os.Bundle;

/**
 * Stands in for the meeting SDK's BundleArgsHelper (us.zoom.proguard, not served): builds a
 * fragment's arguments from a string and an int.
 */
public final class BundleArgsHelper {
    private BundleArgsHelper() {
    }

    public static Bundle buildBundle(String stringKey, String stringValue, String intKey, int intValue) {
        Bundle bundle = new Bundle();
        bundle.putString(stringKey, stringValue);
        bundle.putInt(intKey, intValue);
        return bundle;
    }
}
