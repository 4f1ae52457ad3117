package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MeetingChatOption (us.zoom.proguard, not served): the chat
 * options of the meeting's chat, the same as the app's chat (MessengerChatOption).
 */
public final class MeetingChatOption {
    private MeetingChatOption() {
    }

    @NonNull
    public static ChatOption getInstance() {
        return MessengerChatOption.getInstance();
    }
}
