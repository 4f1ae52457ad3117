// Stand-in for an R8-renamed measurement flag set interface used by app/runnables/*FlagReader.java.
package com.google.android.gms.internal.measurement;

public interface s7_2 {
}
