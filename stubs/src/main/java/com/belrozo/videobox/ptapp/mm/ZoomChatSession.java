package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomChatSession (not served; the
 * real one wraps a native chat): one chat, one-to-one or group, and its messages.
 */
public class ZoomChatSession {
    private final boolean group;

    public ZoomChatSession(boolean group) {
        this.group = group;
    }

    public boolean isGroup() {
        return group;
    }

    @Nullable
    public ZoomGroup getSessionGroup() {
        return null;
    }

    @Nullable
    public ZoomMessage getMessageById(@Nullable String messageId) {
        return null;
    }

    public boolean isMessageMarkUnread(@Nullable String messageGuid) {
        return false;
    }

    public boolean starMessage(@Nullable String messageId) {
        return false;
    }

    public boolean discardStarMessageForStarred(@Nullable String messageId) {
        return false;
    }

    public void checkAutoDownloadForMessage(@Nullable String messageId) {
    }

    /** Starts downloading a message's file; false when it was not started. */
    public boolean downloadFileForMessage(@Nullable String messageId, long fileIndex, boolean rebuildConnection, boolean userTriggered) {
        return false;
    }
}
