package com.belrozo.videobox.confapp;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.CmmUser (not served; the real one
 * wraps a native meeting participant): a participant with a node id and a name.
 */
public class CmmUser {
    private final long nodeId;
    @NonNull
    private final String screenName;

    public CmmUser(long nodeId, @NonNull String screenName) {
        this.nodeId = nodeId;
        this.screenName = screenName;
    }

    public long getNodeId() {
        return nodeId;
    }

    @NonNull
    public String getScreenName() {
        return screenName;
    }

    /** Whether the participant shares their sign-in identity; nobody does without an identity provider. */
    public boolean isIdpIdentitySharing() {
        return false;
    }
}
