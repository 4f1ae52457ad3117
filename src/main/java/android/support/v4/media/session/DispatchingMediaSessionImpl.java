/*
 * Abstract MediaSessionImpl declaring d, which takes a code, two ints, a payload and extras.
 */
package android.support.v4.media.session;

import android.os.Bundle;

public abstract class DispatchingMediaSessionImpl implements MediaSessionImpl {
   public abstract void d(int code, int arg1, int arg2, Object payload, Bundle extras);
}
