package us.zoom.proguard

/**
 * Stands in for the meeting SDK's `exhaustive` helper (us.zoom.proguard, not served): used after a
 * `when`, it makes the compiler demand a branch for every case. It returns the value unchanged.
 */
val <T> T.exhaustive: T
    get() = this
