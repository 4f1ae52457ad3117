package com.belrozo.videobox.sip.server;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.sip.server.CmmSIPVoiceMailItem (not served):
 * a voicemail of the phone module; the app has no phone service, so none exists.
 */
public class CmmSIPVoiceMailItem {
    @Nullable
    private final String id;
    private boolean played;

    public CmmSIPVoiceMailItem(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getId() {
        return id;
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }
}
