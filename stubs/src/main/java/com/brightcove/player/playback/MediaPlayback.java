// Stand-in for com.brightcove.player.playback.MediaPlayback of the Brightcove Player SDK (not
// served): access to the underlying player of a video view.
package com.brightcove.player.playback;

public interface MediaPlayback<T> {
    /** The player, or null when none has been created yet. */
    T getPlayer();

    /** Releases the player; a later video creates a new one. */
    void destroyPlayer();
}
