// Stand-in for com.brightcove.player.analytics.BundleArgsChecker, a helper name the app code uses in
// the Brightcove package (no such class is served): the step of a data-class style hash.
package com.brightcove.player.analytics;

public final class BundleArgsChecker {
    private BundleArgsChecker() {
    }

    /** (hash + value's hash) * multiplier, the 31-based combining step of a generated hashCode. */
    public static int hashLongCombine(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
