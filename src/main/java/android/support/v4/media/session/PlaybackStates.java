package android.support.v4.media.session;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;

/**
 * Playback state helpers.
 */
public final class PlaybackStates {
   private PlaybackStates() {
   }

   /**
    * The state with its position moved on by the time that passed since it was reported, when it
    * is playing (or seeking) at a known speed. The position stays within 0 and the duration from
    * the metadata, when there is one.
    */
   public static PlaybackStateCompat b(PlaybackStateCompat state, MediaMetadataCompat metadata) {
      if (state == null || state.getPosition() == -1L) {
         return state;
      }
      int playbackState = state.getState();
      if (playbackState != PlaybackStateCompat.STATE_PLAYING
            && playbackState != PlaybackStateCompat.STATE_FAST_FORWARDING
            && playbackState != PlaybackStateCompat.STATE_REWINDING) {
         return state;
      }
      long updateTime = state.getLastPositionUpdateTime();
      if (updateTime <= 0L) {
         return state;
      }
      long now = SystemClock.elapsedRealtime();
      long position = (long) (state.getPlaybackSpeed() * (now - updateTime)) + state.getPosition();
      long duration = -1L;
      if (metadata != null && metadata.containsKey(MediaMetadataCompat.METADATA_KEY_DURATION)) {
         duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
      }
      if (duration >= 0L && position > duration) {
         position = duration;
      } else if (position < 0L) {
         position = 0L;
      }
      return new PlaybackStateCompat.Builder(state)
            .setState(playbackState, position, state.getPlaybackSpeed(), now)
            .build();
   }
}
