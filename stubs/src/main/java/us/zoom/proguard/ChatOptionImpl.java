package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ChatOptionImpl (us.zoom.proguard, not served): the chat options of the
 * app's screens (see ChatOption).
 */
public final class ChatOptionImpl implements ChatOption {
    private static final ChatOptionImpl INSTANCE = new ChatOptionImpl();

    private ChatOptionImpl() {
    }

    @NonNull
    public static ChatOptionImpl getInstance() {
        return INSTANCE;
    }
}
