// Stand-in for an R8-renamed measurement flag set used by app/runnables/*FlagReader.java: a is its
// boolean flag (off by default).
package com.google.android.gms.internal.measurement;

public final class w7_2 implements v7_2 {
    public static final w7_2 INSTANCE = new w7_2();
    public static final y6_2 a = new y6_2(Boolean.FALSE);

    private w7_2() {
    }
}
