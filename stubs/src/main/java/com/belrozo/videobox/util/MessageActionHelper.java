package com.belrozo.videobox.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.ArrayList;

import us.zoom.proguard.ZmApplication;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.util.MessageActionHelper (not served): finds
 * a chat message in the messenger; null without one. Its other static methods are R8's names for
 * the handlers of its dialogs and deferred tasks: a dialog button closes its dialog, and the
 * deferred tasks have no messenger work to do here. Message sort keys order by time, then id.
 */
public final class MessageActionHelper implements us.zoom.proguard.MessageActionBase {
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

    public static void onConfirmClick(@Nullable DialogInterface dialog, int which) {
        dismiss(dialog);
    }

    public static void handleMessageDialogClick(@Nullable MessageActionHelper helper, @Nullable MMMessageItem item,
                                                @Nullable DialogInterface dialog, int which) {
        dismiss(dialog);
    }

    public static void handleMessageAlertClick(@Nullable MessageActionHelper helper, @Nullable MMMessageItem item,
                                               @Nullable DialogInterface dialog, int which) {
        dismiss(dialog);
    }

    public static void onMenuListItemClick(@Nullable MessageActionHelper helper, @Nullable ArrayList<?> menuItems,
                                           @Nullable MMMessageItem item, @Nullable DialogInterface dialog, int which) {
        dismiss(dialog);
    }

    public static void onMessageContextItemClick(@Nullable MessageActionHelper helper, @Nullable MMMessageItem item,
                                                 @Nullable Context context, @Nullable DialogInterface dialog, int which) {
        dismiss(dialog);
    }

    public static void runScheduledAction(@Nullable MessageActionHelper helper) {
    }

    public static void runPostedAction(@Nullable MessageActionHelper helper) {
    }

    public static void runQueuedAction(@Nullable MessageActionHelper helper) {
    }

    public static void runDeferredAction(@Nullable MessageActionHelper helper) {
    }

    /** Earlier messages first; the same time is ordered by message id. */
    public static int compareSortKeys(@NonNull MessageSortKey first, @NonNull MessageSortKey second) {
        int byTime = Long.compare(first.getServerTime(), second.getServerTime());
        return byTime != 0 ? byTime : String.valueOf(first.getMessageId()).compareTo(String.valueOf(second.getMessageId()));
    }

    private static void dismiss(@Nullable DialogInterface dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Where a message sorts in a list: its server time and id. */
    public static final class MessageSortKey {
        private final long serverTime;
        @Nullable
        private final String messageId;

        public MessageSortKey(long serverTime, @Nullable String messageId) {
            this.serverTime = serverTime;
            this.messageId = messageId;
        }

        public long getServerTime() {
            return serverTime;
        }

        @Nullable
        public String getMessageId() {
            return messageId;
        }
    }
}
