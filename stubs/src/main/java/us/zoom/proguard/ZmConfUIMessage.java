package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ZmConfUIMessage (us.zoom.proguard, not served): a UI event with
 * its value, as ZmEventCenter's sender sends it.
 */
public final class ZmConfUIMessage<T> {
    @NonNull
    private final ZmConfUIEvent event;
    @Nullable
    private final T value;

    public ZmConfUIMessage(@NonNull ZmConfUIEvent event, @Nullable T value) {
        this.event = event;
        this.value = value;
    }

    @NonNull
    public ZmConfUIEvent getEvent() {
        return event;
    }

    @Nullable
    public T getValue() {
        return value;
    }
}
