package android.support.v4.media.session;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import java.util.List;

public final class x_2 extends d_2 {
   public final int s;
   public final p_2 t;

   /**
    * kind 0 expects t to be a z_2; other kinds expect a q_2.
    */
   public x_2(p_2 target, int kind) {
      this.s = kind;
      this.t = target;
   }

   @Override
   public final PlaybackStateCompat getPlaybackState() {
      int kind = this.s;
      switch (kind) {
         case 0:
            ((z_2)this.t).getClass();
            throw null;
         default:
            q_2 session = (q_2)this.t;
            return c0_2.b(session.g, session.i);
      }
   }

   @Override
   public final List N() {
      int kind = this.s;
      switch (kind) {
         case 0:
            ((z_2)this.t).getClass();
            throw null;
         default:
            return null;
      }
   }

   public final MediaMetadataCompat z() {
      int kind = this.s;
      switch (kind) {
         case 0:
            ((z_2)this.t).getClass();
            return null;
         default:
            throw new AssertionError();
      }
   }

   /**
    * These forward to d with both int arguments set to 0, and need t to be a z_2.
    */
   public final void D(int code) {
      ((z_2)this.t).d(code, 0, 0, (Object)null, (Bundle)null);
   }

   public final void b0(int code, Object payload) {
      ((z_2)this.t).d(code, 0, 0, payload, (Bundle)null);
   }

   public final void c0(int code, Object payload, Bundle extras) {
      ((z_2)this.t).d(code, 0, 0, payload, extras);
   }
}
