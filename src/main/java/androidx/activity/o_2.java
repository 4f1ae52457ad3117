/*
 * Callback state: the enabled flag a, a thread-safe list b holding cancel handles such as s_2, and
 * an optional function c.
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class o_2 {
   public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
   public functions.NoArgFunction c;
   public boolean a = false;

   public o_2(boolean enabled) {
      this.a = enabled;
   }
}
