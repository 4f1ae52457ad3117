package android.support.v4.media.session;

import java.util.List;

/**
 * The binder side of a media session as controllers see it: the playback state and the queue.
 */
public abstract class MediaSessionBinder {
   public abstract PlaybackStateCompat getPlaybackState();

   public abstract List N();
}
