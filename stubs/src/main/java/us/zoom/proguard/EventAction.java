package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's EventAction (us.zoom.proguard, not served): a UI action queued
 * until its screen can take it, then run on that screen; the same thing as
 * us.zoom.core.event.EventAction, which it extends for the screens that are such an IUIElement.
 */
public abstract class EventAction extends us.zoom.core.event.EventAction {
    public abstract void run(@NonNull IUIElement ui);

    @Override
    public final void run(@NonNull us.zoom.core.event.IUIElement ui) {
        if (ui instanceof IUIElement) {
            run((IUIElement) ui);
        }
    }
}
