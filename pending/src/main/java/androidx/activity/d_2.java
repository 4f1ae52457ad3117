/*
 * Context-ready listener that forwards to one of two activity callbacks, picked by the kind fixed
 * at construction: kind 0 calls ComponentActivity.e, any other kind calls c0_2.t1.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.c0_2;

import contextaware.ContextListener;

public final class d_2 implements ContextListener {
   public final int a;
   public final ComponentActivity b;

   public d_2(c0_2 activity, int kind) {
      this.a = kind;
      this.b = activity;
   }

   @Override
   public final void onContextReady(Context context) {
      int kind = this.a;
      ComponentActivity activity = this.b;
      switch (kind) {
         case 0:
            ComponentActivity.e(activity);
            return;
         default:
            // The cast holds because the constructor only accepts a c0_2.
            c0_2.t1((c0_2)activity);
      }
   }
}
