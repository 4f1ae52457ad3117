package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

/**
 * Stands in for the meeting SDK's event task manager (not served): runs queued UI actions on a
 * fragment on the main thread, once the fragment is at least started; actions for a fragment
 * that is gone are dropped.
 */
public class EventTaskManager {
    private final Fragment fragment;
    private final IUIElement element;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public <F extends Fragment & IUIElement> EventTaskManager(@NonNull F fragment) {
        this.fragment = fragment;
        this.element = fragment;
    }

    public void pushLater(@NonNull String name, @NonNull EventAction action) {
        handler.post(() -> runWhenStarted(action));
    }

    private void runWhenStarted(EventAction action) {
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            action.run(element);
        } else {
            handler.postDelayed(() -> runWhenStarted(action), 100);
        }
    }
}
