package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.List;
import java.util.Set;

/**
 * Stands in for the meeting SDK's ConfEventRegistry (us.zoom.proguard, not served): registers
 * handlers with ConfUIRegistry under another name, and sends the meeting's user and chat events to
 * the handlers registered for USER_STATUS_CHANGED, USERS_STATUS_CHANGED and CHAT_MESSAGES_RECEIVED
 * through their on... methods, as the meeting does.
 */
public final class ConfEventRegistry {
    private ConfEventRegistry() {
    }

    public static void register(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types) {
        ConfUIRegistry.register(owner, session, handler, types);
    }

    public static void register(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull WeakConfInnerHandler<?> handler, @NonNull Set<ZmConfInnerMsgType> types) {
        ConfUIRegistry.register(owner, session, handler, types);
    }

    public static void unregister(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types, boolean removeAll) {
        ConfUIRegistry.unregister(owner, session, handler, types, removeAll);
    }

    public static void unregister(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull WeakConfInnerHandler<?> handler, @NonNull Set<ZmConfInnerMsgType> types, boolean removeAll) {
        ConfUIRegistry.unregister(owner, session, handler, types, removeAll);
    }

    /** A user's status changed (cmd: the event code); true when a handler acted. */
    public static boolean dispatchUserStatusChanged(int confInstType, int cmd, long userId, int clientType) {
        boolean handled = false;
        for (WeakConfUIExternalHandler<?> handler : handlers(ZmConfUICmdType.USER_STATUS_CHANGED)) {
            handled |= handler.onUserStatusChanged(confInstType, cmd, userId, clientType);
        }
        return handled;
    }

    public static boolean dispatchUsersStatusChanged(int confInstType, boolean added, int reason, @NonNull List<Long> userIds) {
        boolean handled = false;
        for (WeakConfUIExternalHandler<?> handler : handlers(ZmConfUICmdType.USERS_STATUS_CHANGED)) {
            handled |= handler.onUsersStatusChanged(confInstType, added, reason, userIds);
        }
        return handled;
    }

    public static boolean dispatchChatMessagesReceived(int sessionId, boolean isChatToAll, @NonNull List<ZmChatMessage> messages) {
        boolean handled = false;
        for (WeakConfUIExternalHandler<?> handler : handlers(ZmConfUICmdType.CHAT_MESSAGES_RECEIVED)) {
            handled |= handler.onChatMessagesReceived(sessionId, isChatToAll, messages);
        }
        return handled;
    }

    private static List<WeakConfUIExternalHandler<?>> handlers(ZmConfUICmdType type) {
        List<WeakConfUIExternalHandler<?>> result = new java.util.ArrayList<>();
        for (ConfUIExternalHandler<?> handler : ConfUIRegistry.getUICmdHandlers(type)) {
            if (handler instanceof WeakConfUIExternalHandler) {
                result.add((WeakConfUIExternalHandler<?>) handler);
            }
        }
        return result;
    }
}
