// Stand-in for an R8-renamed library type used only by app/dialog/DialogHelper.kt: a billing
// task; b() gives its result.
package com.google.android.gms.internal.play_billing;

public final class l2_2 {
    private final Object result;

    public l2_2(Object result) {
        this.result = result;
    }

    public Object b() {
        return result;
    }
}
