package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;

/**
 * Stands in for the meeting SDK's ConfInnerMsg (us.zoom.proguard, not served): a message one of the
 * meeting's screens sends the others through ConfUIRegistry, its type and an optional payload.
 */
public class ConfInnerMsg<T> {
    @NonNull
    private final ZmConfInnerMsgType type;
    @Nullable
    private final T data;

    public ConfInnerMsg(@NonNull ZmConfInnerMsgType type, @Nullable T data) {
        this.type = type;
        this.data = data;
    }

    @NonNull
    public ZmConfInnerMsgType getType() {
        return type;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return "ConfInnerMsg{type=" + type + ", data=" + data + "}";
    }
}
