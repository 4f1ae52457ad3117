package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate (not served):
 * sends the commands of chat app messages (shortcuts and buttons) to their apps. The commands sent
 * are kept in order, each as the app would receive it.
 */
public class ZoomMessageTemplate {
    private final List<String> sentCommands = new ArrayList<>();
    @Nullable
    private String webhookCallbackId;

    @NonNull
    public List<String> getSentCommands() {
        return new ArrayList<>(sentCommands);
    }

    public void clearWebhookCallbackID() {
        webhookCallbackId = null;
    }

    public boolean sendShortcutCommand(@Nullable String sessionId, @Nullable String toJid, @Nullable String actionId, @Nullable String messageId,
                                       @Nullable String payload, @Nullable String channelId, @Nullable String threadId,
                                       @Nullable String triggerId, @Nullable String label) {
        webhookCallbackId = triggerId;
        sentCommands.add("shortcut " + toJid + " " + actionId + " " + label + " in " + sessionId);
        return true;
    }

    public boolean sendButtonCommand(@Nullable String sessionId, @Nullable String messageId, @Nullable String robotJid,
                                     @Nullable String buttonValue, @Nullable String buttonText, @Nullable String eventId) {
        webhookCallbackId = eventId;
        sentCommands.add("button " + robotJid + " " + buttonValue + " " + buttonText + " in " + sessionId);
        return true;
    }
}
