package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

/**
 * Stands in for the meeting SDK's UICommand (us.zoom.proguard, not served): a UI command of the
 * meeting, its type for a meeting instance or user id, with an optional payload. A command is its
 * own key (getKey).
 */
public class UICommand<T> {
    private final long id;
    @NonNull
    private final ZmConfUICmdType type;
    @Nullable
    private final T data;

    public UICommand(long id, @NonNull ZmConfUICmdType type) {
        this(id, type, null);
    }

    public UICommand(long id, @NonNull ZmConfUICmdType type, @Nullable T data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public ZmConfUICmdType getType() {
        return type;
    }

    @NonNull
    public UICommand<T> getKey() {
        return this;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return "UICommand{id=" + id + ", type=" + type + ", data=" + data + "}";
    }
}
