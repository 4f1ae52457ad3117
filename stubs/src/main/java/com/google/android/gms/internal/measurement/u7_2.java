// Stand-in for an R8-renamed measurement flag holder used by app/runnables/*FlagReader.java:
// s is the shared holder, r its supplier whose a() gives the flag set (w7_2).
package com.google.android.gms.internal.measurement;

public final class u7_2 {
    /** Gives the flag set. */
    public static final class Supplier {
        public Object a() {
            return w7_2.INSTANCE;
        }
    }

    public static final u7_2 s = new u7_2();

    public final Supplier r = new Supplier();

    private u7_2() {
    }
}
