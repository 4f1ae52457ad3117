// Stand-in for an R8-renamed class of the billing library (its immutable list): n copies a list
// into an unmodifiable one.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class t2_2 {
    private t2_2() {
    }

    public static <E> List<E> n(List<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }
}
