package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmChatMessage (us.zoom.proguard, not served): a chat message of
 * the meeting: who sent it and its text.
 */
public class ZmChatMessage {
    private final long senderId;
    @NonNull
    private final String text;

    public ZmChatMessage(long senderId, @NonNull String text) {
        this.senderId = senderId;
        this.text = text;
    }

    public long getSenderId() {
        return senderId;
    }

    @NonNull
    public String getText() {
        return text;
    }
}
