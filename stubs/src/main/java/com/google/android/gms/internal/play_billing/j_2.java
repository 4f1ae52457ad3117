package com.google.android.gms.internal.play_billing;

/**
 * Stands in for a Play Billing library internal type that support.ValueHelpers.throwCastError
 * only names as a parameter (the call always throws); it has no members of its own.
 */
public final class j_2 {
    private j_2() {
    }
}
