/*
 * One shared instance forwards each event over a copy of its listeners taken under the lock, so
 * listeners may unregister during delivery; registering one listener twice adds it once.
 */
package com.belrozo.videobox.conference.jni;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.jni.ZmConfCallback (not served;
 * the real one receives the native meeting engine's callbacks). The stand-in passes each event on
 * to the outer listeners registered with it, in registration order.
 */
public class ZmConfCallback implements IZmConfCallback {
    private static final ZmConfCallback INSTANCE = new ZmConfCallback();

    private final List<IZmConfCallback> outerListeners = new ArrayList<>();

    @NonNull
    public static ZmConfCallback getInstance() {
        return INSTANCE;
    }

    public synchronized void registerOuterListener(@NonNull IZmConfCallback listener) {
        if (!outerListeners.contains(listener)) {
            outerListeners.add(listener);
        }
    }

    public synchronized void unregisterOuterListener(@NonNull IZmConfCallback listener) {
        outerListeners.remove(listener);
    }

    @Override
    public void onFaceMakeupDataDownloaded(boolean result, int type, int index, int category) {
        for (IZmConfCallback listener : snapshot()) {
            listener.onFaceMakeupDataDownloaded(result, type, index, category);
        }
    }

    @Override
    public void onCustom3DAvatarAllElementsInAvatarDownloaded(boolean result, int type, int index) {
        for (IZmConfCallback listener : snapshot()) {
            listener.onCustom3DAvatarAllElementsInAvatarDownloaded(result, type, index);
        }
    }

    @Override
    public void onCustom3DAvatarAllElementsInDefaultComponentDownloaded(boolean result) {
        for (IZmConfCallback listener : snapshot()) {
            listener.onCustom3DAvatarAllElementsInDefaultComponentDownloaded(result);
        }
    }

    private synchronized List<IZmConfCallback> snapshot() {
        return new ArrayList<>(outerListeners);
    }
}
