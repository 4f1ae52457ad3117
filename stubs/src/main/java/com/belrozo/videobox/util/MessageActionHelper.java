package com.belrozo.videobox.util;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.proguard.ZmApplication;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.util.MessageActionHelper (not served): finds
 * a chat message in the messenger; null without one.
 */
public final class MessageActionHelper {
    private MessageActionHelper() {
    }

    @Nullable
    public static ZoomMessage findMessage(@Nullable String sessionId, @Nullable String messageId, @Nullable String threadId) {
        ZoomMessenger messenger = ZmApplication.getInstance().getZoomMessenger();
        if (messenger == null) {
            return null;
        }
        ZoomChatSession session = messenger.getSessionById(sessionId);
        return session == null ? null : session.getMessageById(messageId);
    }
}
