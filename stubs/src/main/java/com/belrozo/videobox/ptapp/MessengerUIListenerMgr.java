package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's messenger listener registry (not served): the listeners that get
 * messenger events, which the in-memory messenger sends as its state changes. Without a messenger
 * no event is sent.
 */
public class MessengerUIListenerMgr {
    private final List<SimpleZoomMessengerUIListener> listeners = new ArrayList<>();

    public synchronized void addListener(@Nullable SimpleZoomMessengerUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(@Nullable SimpleZoomMessengerUIListener listener) {
        listeners.remove(listener);
    }

    /** The same registration for a listener held by its interface type. */
    public synchronized void addListener(@Nullable IZoomMessengerUIListener listener) {
        if (listener instanceof SimpleZoomMessengerUIListener) {
            addListener((SimpleZoomMessengerUIListener) listener);
        }
    }

    public synchronized void removeListener(@Nullable IZoomMessengerUIListener listener) {
        listeners.remove(listener);
    }

    private synchronized List<SimpleZoomMessengerUIListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    public void notifyCustomizedComposeShortcutsUpdate(@Nullable String requestId, int type) {
        for (SimpleZoomMessengerUIListener listener : snapshot()) {
            listener.Notify_CustomizedComposeShortcutsUpdate(requestId, type);
        }
    }

    public void notifyGroupAction(int actionType, @NonNull com.belrozo.videobox.ptapp.mm.GroupAction action, @Nullable String callId, @NonNull us.zoom.proguard.MessengerInstance inst) {
        for (SimpleZoomMessengerUIListener listener : snapshot()) {
            listener.onGroupAction(actionType, action, callId, inst);
        }
    }
}
