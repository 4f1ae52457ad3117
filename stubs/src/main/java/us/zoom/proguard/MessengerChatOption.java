package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MessengerChatOption (us.zoom.proguard, not served): the chat options of the
 * app's screens (see ChatOption).
 */
public final class MessengerChatOption implements ChatOption {
    private static final MessengerChatOption INSTANCE = new MessengerChatOption();

    private MessengerChatOption() {
    }

    @NonNull
    public static MessengerChatOption getInstance() {
        return INSTANCE;
    }
}
