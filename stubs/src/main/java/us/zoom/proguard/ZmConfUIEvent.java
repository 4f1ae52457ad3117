package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

/**
 * Stands in for the meeting SDK's ZmConfUIEvent (us.zoom.proguard, not served): a UI command type
 * of a meeting instance, the header of a ZmConfUIMessage.
 */
public final class ZmConfUIEvent {
    private final long confInstType;
    @NonNull
    private final ZmConfUICmdType type;

    public ZmConfUIEvent(long confInstType, @NonNull ZmConfUICmdType type) {
        this.confInstType = confInstType;
        this.type = type;
    }

    public long getConfInstType() {
        return confInstType;
    }

    @NonNull
    public ZmConfUICmdType getType() {
        return type;
    }
}
