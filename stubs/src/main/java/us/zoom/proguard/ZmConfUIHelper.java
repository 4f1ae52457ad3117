package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Set;

/**
 * Stands in for the meeting SDK's ZmConfUIHelper (us.zoom.proguard, not served): registers a
 * screen's UI command handler with ConfUIRegistry under another name.
 */
public final class ZmConfUIHelper {
    private ZmConfUIHelper() {
    }

    public static void addConfUIExternalHandler(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types) {
        ConfUIRegistry.register(owner, session, handler, types);
    }

    public static void removeConfUIExternalHandler(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types) {
        ConfUIRegistry.unregister(owner, session, handler, types);
    }
}
