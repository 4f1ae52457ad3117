// Stand-in for an R8-renamed measurement flag holder used by app/runnables/*FlagReader.java:
// s is the shared holder, r its supplier whose a() gives the flag set (t7_2).
package com.google.android.gms.internal.measurement;

public final class r7_2 {
    /** Gives the flag set. */
    public static final class Supplier {
        public Object a() {
            return t7_2.INSTANCE;
        }
    }

    public static final r7_2 s = new r7_2();

    public final Supplier r = new Supplier();

    private r7_2() {
    }
}
