package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.ThreadDataUI (not served): the
 * listeners that hear the messenger's answers to thread data requests (see ThreadDataProvider).
 */
public class ThreadDataUI {
    private final List<SimpleThreadDataUIListener> listeners = new ArrayList<>();

    public void addListener(@Nullable SimpleThreadDataUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(@Nullable SimpleThreadDataUIListener listener) {
        listeners.remove(listener);
    }

    public void onGetThreadData(@Nullable IMProtos.ThreadDataResult result) {
        for (SimpleThreadDataUIListener listener : new ArrayList<>(listeners)) {
            listener.OnGetThreadData(result);
        }
    }

    /** Hears thread answers; every event is ignored unless overridden. */
    public static class SimpleThreadDataUIListener {
        public void OnGetThreadData(@Nullable IMProtos.ThreadDataResult result) {
        }
    }
}
