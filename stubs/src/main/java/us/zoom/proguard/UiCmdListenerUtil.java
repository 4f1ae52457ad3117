package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Set;

/**
 * Stands in for the meeting SDK's UiCmdListenerUtil (us.zoom.proguard, not served): registers a
 * view's UI command handler with ConfUIRegistry; the form with unregister set takes it off again
 * for every type.
 */
public final class UiCmdListenerUtil {
    private UiCmdListenerUtil() {
    }

    public static void registerListener(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types) {
        ConfUIRegistry.register(owner, session, handler, types);
    }

    public static void registerListener(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types, boolean unregister) {
        if (unregister) {
            ConfUIRegistry.unregister(owner, session, handler, types, true);
        } else {
            ConfUIRegistry.register(owner, session, handler, types);
        }
    }
}
