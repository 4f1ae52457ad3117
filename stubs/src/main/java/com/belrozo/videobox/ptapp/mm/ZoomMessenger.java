package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomMessenger (not served; the real
 * one fronts the native chat engine). The app has no chat back-end, so no instance is handed out
 * (MessengerInstance.getZoomMessenger() is null); the class only gives the calls their shape and
 * answers as an empty, offline messenger would.
 */
public class ZoomMessenger {

    @Nullable
    public ZoomBuddy getMyself() {
        return null;
    }

    @Nullable
    public ZoomBuddy getBuddyWithJID(@Nullable String jid) {
        return null;
    }

    @Nullable
    public ZoomGroup getGroupById(@Nullable String groupId) {
        return null;
    }

    @Nullable
    public ZoomChatSession getSessionById(@Nullable String sessionId) {
        return null;
    }

    @Nullable
    public ZoomChatSession findSessionById(@Nullable String sessionId) {
        return null;
    }

    public boolean isConnectionGood() {
        return false;
    }

    public boolean isEnableMyNotes() {
        return false;
    }

    /** 2 means end-to-end encryption is on for the user's chats. */
    public int e2eGetMyOption() {
        return 0;
    }

    public boolean e2eGetCanEditMessage() {
        return false;
    }

    /** 1 allows copying messages. */
    public int msgCopyGetOption() {
        return 0;
    }

    /** 1 lets the user change the chat retention settings. */
    public int editIMSettingGetOption() {
        return 0;
    }

    public boolean isStarMessage(@Nullable String sessionId, @Nullable String messageId) {
        return false;
    }

    public boolean blockUserIsBlocked(@Nullable String jid) {
        return false;
    }

    public boolean IsEnableChannelAdminDeleteMsg() {
        return false;
    }

    public boolean isSuspiciousWhenOpenLink(@Nullable String url, @Nullable String sessionId) {
        return false;
    }

    public boolean deleteMessage(@Nullable String sessionId, @Nullable String messageId) {
        return false;
    }

    public boolean fetchHistoryMessagesByIDExpress(@Nullable String sessionId, @Nullable List<String> messageIds) {
        return false;
    }

    /** How long chats of that type (0 group, 1 channel, 2 notes) are kept, or null if unknown. */
    @Nullable
    public IMProtos.LocalStorageTimeInterval getLocalStorageTimeInterval(int sessionType) {
        return null;
    }
}
