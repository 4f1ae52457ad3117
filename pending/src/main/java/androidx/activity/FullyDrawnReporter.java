/*
 * Holds a reported flag guarded by the lock object, plus a list; the constructor ignores both its
 * arguments.
 */
package androidx.activity;

import common.DrawnCallback;

import java.util.ArrayList;

public final class FullyDrawnReporter {
   // Lock guarding b.
   public final Object a = new Object();
   public boolean b = false;
   public final ArrayList c = new ArrayList();

   public FullyDrawnReporter(j_2 executor, DrawnCallback callback) {
   }
}
