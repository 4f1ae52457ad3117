/*
 * Answers controller requests for a media session by branching on the kind chosen at construction:
 * kind 0 routes through a DispatchingMediaSessionImpl, and any other kind reads the fields of a
 * PlatformMediaSessionImpl. The D, b0 and c0 calls cast the target to DispatchingMediaSessionImpl
 * whatever the kind and forward a code to its single d entry point.
 */
package android.support.v4.media.session;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import java.util.List;

public final class MediaSessionBinderImpl extends MediaSessionBinder {
   /**
    * Kind selector fixed at construction; every switch below branches on it, and a target of the
    * wrong class for its kind fails with a ClassCastException.
    */
   public final int s;
   public final MediaSessionImpl t;

   /**
    * kind 0 expects t to be a DispatchingMediaSessionImpl; other kinds expect a PlatformMediaSessionImpl.
    */
   public MediaSessionBinderImpl(MediaSessionImpl target, int kind) {
      this.s = kind;
      this.t = target;
   }

   @Override
   public final PlaybackStateCompat getPlaybackState() {
      int kind = this.s;
      switch (kind) {
         case 0:
            ((DispatchingMediaSessionImpl)this.t).getClass();
            throw null;
         default:
            PlatformMediaSessionImpl session = (PlatformMediaSessionImpl)this.t;
            // The stored state is moved on by PlaybackStates.b: a state playing at speed 1.0,
            // reported 2000 ms ago at position 5000, comes back at 7000, capped at the metadata's
            // duration.
            return PlaybackStates.b(session.g, session.i);
      }
   }

   @Override
   public final List N() {
      int kind = this.s;
      switch (kind) {
         case 0:
            ((DispatchingMediaSessionImpl)this.t).getClass();
            throw null;
         default:
            return null;
      }
   }

   public final MediaMetadataCompat z() {
      int kind = this.s;
      switch (kind) {
         case 0:
            ((DispatchingMediaSessionImpl)this.t).getClass();
            return null;
         default:
            throw new AssertionError();
      }
   }

   /**
    * These forward to d with both int arguments set to 0, and need t to be a DispatchingMediaSessionImpl.
    */
   public final void D(int code) {
      ((DispatchingMediaSessionImpl)this.t).d(code, 0, 0, (Object)null, (Bundle)null);
   }

   public final void b0(int code, Object payload) {
      ((DispatchingMediaSessionImpl)this.t).d(code, 0, 0, payload, (Bundle)null);
   }

   public final void c0(int code, Object payload, Bundle extras) {
      ((DispatchingMediaSessionImpl)this.t).d(code, 0, 0, payload, extras);
   }
}
