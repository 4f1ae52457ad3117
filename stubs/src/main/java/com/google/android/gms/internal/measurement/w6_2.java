// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: the supplier
// of the measurement flags; s is the shared supplier, a() gives the flag set.
package com.google.android.gms.internal.measurement;

public final class w6_2 {
    public static final w6_2 s = new w6_2();

    private w6_2() {
    }

    public Object a() {
        return y6_2.n;
    }
}
