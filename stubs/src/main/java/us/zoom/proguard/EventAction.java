package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's EventAction (us.zoom.proguard, not served): a UI action queued
 * until its screen can take it, then run on that screen.
 */
public abstract class EventAction {
    public abstract void run(@NonNull IUIElement ui);
}
