package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

/**
 * Stands in for the meeting SDK's ConfUICommand (us.zoom.proguard, not served): a UICommand as
 * ConfUIRegistry hands it to the screens' handlers; its header (getCommand, getHeader) is itself.
 */
public class ConfUICommand<T> extends UICommand<T> {

    public ConfUICommand(long id, @NonNull ZmConfUICmdType type, @Nullable T data) {
        super(id, type, data);
    }

    @NonNull
    public UICommand<T> getCommand() {
        return this;
    }

    @NonNull
    public UICommand<T> getHeader() {
        return this;
    }

    @Nullable
    public T getValue() {
        return getData();
    }
}
