package android.support.v4.media.session;

import android.support.v4.media.MediaMetadataCompat;

/**
 * A media session implementation on the platform session: g is its last playback state, i its
 * current metadata.
 */
public class PlatformMediaSessionImpl implements MediaSessionImpl {
   public PlaybackStateCompat g;
   public MediaMetadataCompat i;
}
