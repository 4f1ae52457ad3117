package events;

import android.content.Context;

/**
 * Called by an EventDispatcher with the context the event is for.
 */
public interface EventCallback {
    void onEvent(Context context);
}
