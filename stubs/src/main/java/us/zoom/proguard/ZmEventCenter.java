package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmEventCenter (us.zoom.proguard, not served): its sender hands a
 * UI message to the meeting's screens, as a ConfUICommand through ConfUIRegistry.
 */
public final class ZmEventCenter {
    private static final ZmEventCenter INSTANCE = new ZmEventCenter();
    private final Sender sender = new Sender();

    public static ZmEventCenter getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Sender getSender() {
        return sender;
    }

    public static final class Sender {
        /** True when a screen took the message. */
        public <T> boolean send(@NonNull ZmConfUIMessage<T> message) {
            ZmConfUIEvent event = message.getEvent();
            return ConfUIRegistry.dispatch(new ConfUICommand<>(event.getConfInstType(), event.getType(), message.getValue()));
        }
    }
}
