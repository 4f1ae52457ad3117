// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a measurement
// flag. n and u are long flags whose b() gives the value (0 by default).
package com.google.android.gms.internal.measurement;

public final class y6_2 {
    public static final y6_2 n = new y6_2(0L);
    public static final y6_2 u = new y6_2(0L);

    private final Object value;

    public y6_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
