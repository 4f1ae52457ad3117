/*
 * Runs a submitted task on a frame draw of the activity's decor view, then detaches its draw
 * listener once the reporter's flag b is set, or once ten seconds pass with no task waiting.
 * execute stores the task; if the listener is attached (t) it asks for a redraw, otherwise it
 * posts a b_2 built around this for the next animation frame. b attaches the listener once.
 * Detaching is done by posting this runnable, whose run removes the listener; a cancels a pending
 * post and removes the listener directly.
 */
package androidx.activity;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.c0_2;

public final class j_2 implements i_2, ViewTreeObserver.OnDrawListener, Runnable {
   public final ComponentActivity u;
   // Deadline after which onDraw stops waiting for a pending task.
   public final long r;
   public Runnable s;
   public boolean t;

   public j_2(c0_2 activity) {
      this.u = activity;
      // 10000 ms after construction on the uptime clock, which does not advance in deep sleep.
      this.r = SystemClock.uptimeMillis() + 10000L;
      this.t = false;
   }

   @Override
   public final void execute(Runnable task) {
      this.s = task;
      View decorView = this.u.getWindow().getDecorView();
      if (this.t) {
         // invalidate may only be called on the UI thread; other threads must use postInvalidate.
         if (Looper.myLooper() == Looper.getMainLooper()) {
            decorView.invalidate();
         } else {
            decorView.postInvalidate();
         }
      } else {
         decorView.postOnAnimation(new b_2(this, 1));
      }
   }

   @Override
   public final void onDraw() {
      Runnable task = this.s;
      if (task != null) {
         task.run();
         // Cleared after running, so each submitted task runs on one draw only.
         this.s = null;
         FullyDrawnReporter reporter = this.u.mFullyDrawnReporter;
         boolean reported;
         // The reporter's flag is only read under its lock object a.
         synchronized(reporter.a) {
            reported = reporter.b;
         }

         // Clearing t makes the next execute go through postOnAnimation again instead of
         // invalidating.
         if (reported) {
            this.t = false;
            // ViewTreeObserver does not allow removing a draw listener from inside onDraw, so
            // removal is posted to run after this draw.
            this.u.getWindow().getDecorView().post(this);
         }
      } else if (SystemClock.uptimeMillis() > this.r) {
         this.t = false;
         this.u.getWindow().getDecorView().post(this);
      }
   }

   public final void b(View view) {
      if (!this.t) {
         this.t = true;
         view.getViewTreeObserver().addOnDrawListener(this);
      }
   }

   public final void a() {
      Activity activity = this.u;
      activity.getWindow().getDecorView().removeCallbacks(this);
      activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
   }

   @Override
   public final void run() {
      this.u.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
   }
}
