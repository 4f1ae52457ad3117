/*
 * Each method forwards its arguments unchanged to ConfUIRegistry's register or unregister, so
 * adding and removing both go through one registry; only the UI command removal passes a removeAll
 * flag.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Set;

/**
 * Stands in for the meeting SDK's ZmUIListenerRegistry (us.zoom.proguard, not served): registers a
 * view's UI command and inner message handlers with ConfUIRegistry under other names.
 */
public final class ZmUIListenerRegistry {
    private ZmUIListenerRegistry() {
    }

    public static void addUICmdListener(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types) {
        ConfUIRegistry.register(owner, session, handler, types);
    }

    public static void removeUICmdListener(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types, boolean removeAll) {
        ConfUIRegistry.unregister(owner, session, handler, types, removeAll);
    }

    public static void addInnerMsgListener(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull WeakConfInnerHandler<?> handler, @NonNull Set<ZmConfInnerMsgType> types) {
        ConfUIRegistry.register(owner, session, handler, types);
    }

    public static void removeInnerMsgListener(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull WeakConfInnerHandler<?> handler, @NonNull Set<ZmConfInnerMsgType> types) {
        ConfUIRegistry.unregister(owner, session, handler, types);
    }
}
