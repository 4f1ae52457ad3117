package com.belrozo.videobox.ptapp;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.UUID;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.ThreadDataProvider (not served): the
 * messenger's thread messages. A thread is the message it starts from, read from the chats the
 * messenger holds; a request for a thread's data is answered a moment later through the
 * ThreadDataUI listeners.
 */
public class ThreadDataProvider {
    private final ZoomMessenger messenger;
    private final ThreadDataUI ui;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ThreadDataProvider(@NonNull ZoomMessenger messenger, @NonNull ThreadDataUI ui) {
        this.messenger = messenger;
        this.ui = ui;
    }

    /** The message a thread starts from, if the messenger has it. */
    @Nullable
    public ZoomMessage getMessagePtr(@Nullable String sessionId, @Nullable String threadId) {
        ZoomChatSession session = messenger.getSessionById(sessionId);
        return session == null ? null : session.getMessageById(threadId);
    }

    /**
     * Asks for a thread's messages around a time; the answer goes to OnGetThreadData. Null when
     * the chat is not one of the user's.
     */
    @Nullable
    public IMProtos.ThreadDataResult getThreadData(@Nullable String sessionId, int direction, @Nullable String threadId, long time, int count) {
        if (messenger.getSessionById(sessionId) == null) {
            return null;
        }
        IMProtos.ThreadDataResult result = new IMProtos.ThreadDataResult(UUID.randomUUID().toString(), threadId);
        handler.post(() -> ui.onGetThreadData(result));
        return result;
    }
}
