package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomMessage (not served; the real
 * one wraps a native chat message): a chat message as stored by the messenger.
 */
public class ZoomMessage {
    /** The downloaded file of the message's attachment at that index, or null. */
    @Nullable
    public String getLocalFilePath(long fileIndex) {
        return null;
    }

    public void setAsPlayed(boolean played) {
    }
}
