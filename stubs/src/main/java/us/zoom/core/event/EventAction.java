package us.zoom.core.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's us.zoom.core.event.EventAction (not served): a named UI action
 * queued on an EventTaskManager until its screen can take it, then run on that screen.
 * us.zoom.proguard.EventAction, the same thing under its obfuscated name, extends it.
 */
public abstract class EventAction {
    @Nullable
    private final String name;

    public EventAction() {
        this(null);
    }

    public EventAction(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public abstract void run(@NonNull IUIElement ui);

    @NonNull
    @Override
    public String toString() {
        return "EventAction{" + name + "}";
    }
}
