package app.accountverification;

import androidx.fragment.app.Fragment;

import otp.b_2;

/**
 * Pairs a fragment with an int kind; both are fixed at construction.
 */
public final class FragmentCallbackArgs implements b_2 {
    public final Fragment fragment;
    public final int kind;

    public FragmentCallbackArgs(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
