package us.zoom.proguard;

import org.greenrobot.eventbus.EventBus;

/**
 * Stands in for the meeting SDK's EventBusManager (us.zoom.proguard, not served): the meeting's
 * own event bus (a greenrobot EventBus).
 */
public final class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();
    private final EventBus eventBus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
