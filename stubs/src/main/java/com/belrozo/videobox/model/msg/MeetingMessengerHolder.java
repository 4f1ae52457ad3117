package com.belrozo.videobox.model.msg;

import androidx.annotation.NonNull;

import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.MessengerInstanceImpl;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.model.msg.MeetingMessengerHolder (not
 * served): the messenger of the meeting's chat; the stand-in has one messenger, the app's.
 */
public final class MeetingMessengerHolder {
    private MeetingMessengerHolder() {
    }

    @NonNull
    public static MessengerInstance getInstance() {
        return MessengerInstanceImpl.getInstance();
    }
}
