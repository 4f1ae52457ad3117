package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's messenger listener registry (not served): the listeners that get
 * messenger events. Without a messenger no event is sent.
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
}
