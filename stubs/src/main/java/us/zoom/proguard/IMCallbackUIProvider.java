package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMCallbackUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's IMCallbackUIProvider (us.zoom.proguard, not served): the
 * listeners of chat engine callbacks. Without a chat engine no callback is sent.
 */
public final class IMCallbackUIProvider {
    private static final IMCallbackUIProvider INSTANCE = new IMCallbackUIProvider();

    private final List<IMCallbackUI.SimpleIMCallbackUIListener> listeners = new ArrayList<>();

    private IMCallbackUIProvider() {
    }

    @NonNull
    public static IMCallbackUIProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(@Nullable IMCallbackUI.SimpleIMCallbackUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(@Nullable IMCallbackUI.SimpleIMCallbackUIListener listener) {
        listeners.remove(listener);
    }
}
