package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomChatSession (not served; the
 * real one wraps a native chat): one chat, one-to-one or group, and its messages.
 */
public class ZoomChatSession {
    private final boolean group;
    @Nullable
    private String sessionId;
    @Nullable
    private ZoomGroup sessionGroup;
    private final java.util.Map<String, ZoomMessage> messages = new java.util.LinkedHashMap<>();
    private final java.util.List<String> addonCommands = new java.util.ArrayList<>();

    public ZoomChatSession(boolean group) {
        this.group = group;
    }

    /** A chat the messenger holds: a group chat or channel when group is given, else a chat with the contact of that id. */
    public ZoomChatSession(@Nullable String sessionId, @Nullable ZoomGroup group) {
        this(group != null);
        this.sessionId = sessionId;
        this.sessionGroup = group;
    }

    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    /** Sends a command to a chat app in this chat; the commands sent are kept in order. */
    public boolean sendAddonCommand(@Nullable String command, @Nullable String params) {
        addonCommands.add(command + (params == null ? "" : " " + params));
        return true;
    }

    @androidx.annotation.NonNull
    public java.util.List<String> getSentAddonCommands() {
        return new java.util.ArrayList<>(addonCommands);
    }

    /** Puts a message into the chat (as the messenger received it). */
    public void addMessage(@androidx.annotation.NonNull ZoomMessage message) {
        message.setSessionId(sessionId);
        messages.put(message.getMessageID(), message);
    }

    /** Drops the local copy of a message (it was deleted elsewhere). */
    public boolean deleteLocalMessage(@Nullable String messageId) {
        return messageId != null && messages.remove(messageId) != null;
    }

    public boolean isGroup() {
        return group;
    }

    @Nullable
    public ZoomGroup getSessionGroup() {
        return sessionGroup;
    }

    @Nullable
    public ZoomMessage getMessageById(@Nullable String messageId) {
        return messageId == null ? null : messages.get(messageId);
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
