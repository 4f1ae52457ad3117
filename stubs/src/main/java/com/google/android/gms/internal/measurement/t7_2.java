// Stand-in for an R8-renamed measurement flag set used by app/runnables/*FlagReader.java: a is its
// boolean flag (off by default).
package com.google.android.gms.internal.measurement;

public final class t7_2 implements s7_2 {
    public static final t7_2 INSTANCE = new t7_2();
    public static final y6_2 a = new y6_2(Boolean.FALSE);

    private t7_2() {
    }
}
