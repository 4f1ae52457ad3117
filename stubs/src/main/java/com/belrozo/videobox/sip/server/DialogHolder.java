package com.belrozo.videobox.sip.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.sip.server.DialogHolder (not served): the
 * phone module's message data. The app has no phone service, so there is none.
 */
public final class DialogHolder {
    private static final DialogHolder INSTANCE = new DialogHolder();

    private DialogHolder() {
    }

    @NonNull
    public static DialogHolder getInstance() {
        return INSTANCE;
    }

    @Nullable
    public MessageDataAPI getMessageDataAPI() {
        return null;
    }

    /** Phone message data: which contacts are the user. */
    public interface MessageDataAPI {
        boolean isSelfContact(@Nullable String contactId);
    }
}
