package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's IMChatOption (us.zoom.proguard, not served): the chat features of
 * team chat (IM), the messenger's chat options (MessengerChatOption).
 */
public final class IMChatOption {
    private IMChatOption() {
    }

    @NonNull
    public static ChatOption getInstance() {
        return MessengerChatOption.getInstance();
    }
}
