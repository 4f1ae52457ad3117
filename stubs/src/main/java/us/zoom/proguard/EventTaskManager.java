package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;

/**
 * Stands in for the meeting SDK's event task manager (not served): runs queued UI actions on a
 * fragment or activity on the main thread, once it is at least started; actions for a screen that
 * is gone are dropped. The SDK's code reaches the same queue under several names (push, pushLater,
 * pushEvent, c, postAction).
 */
public class EventTaskManager {
    private final LifecycleOwner owner;
    private final IUIElement element;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, EventAction> latestByName = new HashMap<>();

    public <F extends Fragment & us.zoom.proguard.IUIElement> EventTaskManager(@NonNull F fragment) {
        this.owner = fragment;
        this.element = fragment;
    }

    public <A extends FragmentActivity & IUIElement> EventTaskManager(@NonNull A activity) {
        this.owner = activity;
        this.element = activity;
    }

    /** Runs the action now when the screen is started and this is the main thread, else later. */
    public void push(@NonNull String name, @NonNull EventAction action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runWhenStarted(action);
        } else {
            handler.post(() -> runWhenStarted(action));
        }
    }

    /** With single set, an action of that name still waiting is dropped for this one. */
    public void push(@NonNull String name, @NonNull EventAction action, boolean single) {
        if (!single) {
            push(name, action);
            return;
        }
        latestByName.put(name, action);
        push(name, new EventAction(name) {
            @Override
            public void run(@NonNull IUIElement ui) {
                if (latestByName.get(name) == action) {
                    latestByName.remove(name);
                    action.run(ui);
                }
            }
        });
    }

    public void pushLater(@NonNull String name, @NonNull EventAction action) {
        handler.post(() -> runWhenStarted(action));
    }

    public void pushEvent(@NonNull String name, @NonNull EventAction action) {
        pushLater(name, action);
    }

    public void c(@NonNull String name, @NonNull EventAction action) {
        pushLater(name, action);
    }

    /** c with single as push has it. */
    public void c(@NonNull String name, @NonNull EventAction action, boolean single) {
        push(name, action, single);
    }

    public void postAction(@NonNull EventAction action) {
        pushLater(String.valueOf(action.getName()), action);
    }

    private boolean isGone() {
        if (owner instanceof Fragment) {
            return !((Fragment) owner).isAdded();
        }
        return owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    private void runWhenStarted(EventAction action) {
        if (isGone()) {
            return;
        }
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            action.run(element);
        } else {
            handler.postDelayed(() -> runWhenStarted(action), 100);
        }
    }
}
