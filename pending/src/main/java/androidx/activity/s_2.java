/*
 * Cancellation handle tying a dispatcher to a callback: cancel removes the callback from the
 * dispatcher's list b and this handle from the callback's list b.
 */
package androidx.activity;

import android.os.Build;

public final class s_2 implements a_2 {
   public final o_2 r;
   public final OnBackPressedDispatcher s;

   public s_2(OnBackPressedDispatcher dispatcher, o_2 callback) {
      this.s = dispatcher;
      this.r = callback;
   }

   @Override
   public final void cancel() {
      this.s.b.remove(this.r);
      this.r.b.remove(this);
      // Only on API 33 and above is the callback's function c cleared and the dispatcher's c run.
      if (Build.VERSION.SDK_INT >= 33) {
         this.r.c = null;
         this.s.c();
      }
   }
}
