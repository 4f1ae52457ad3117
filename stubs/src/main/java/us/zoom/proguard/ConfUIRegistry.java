package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the meeting SDK's ConfUIRegistry (us.zoom.proguard, not served): the meeting's
 * screens register handlers here for the UI command and inner message types they follow; a command
 * or message sent with dispatch reaches each handler registered for its type. Registrations are
 * kept in memory, per handler, until unregistered.
 */
public final class ConfUIRegistry {
    private static final Map<Object, Registration> REGISTRATIONS = new IdentityHashMap<>();

    private ConfUIRegistry() {
    }

    public static void register(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types) {
        add(owner, session, handler, types);
    }

    public static void register(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull WeakConfInnerHandler<?> handler, @NonNull Set<ZmConfInnerMsgType> types) {
        add(owner, session, handler, types);
    }

    public static void unregister(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types) {
        remove(handler, types, false);
    }

    /** With removeAll the handler is dropped for every type, else only for the given ones. */
    public static void unregister(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull ConfUIExternalHandler<?> handler, @NonNull Set<ZmConfUICmdType> types, boolean removeAll) {
        remove(handler, types, removeAll);
    }

    public static void unregister(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull WeakConfInnerHandler<?> handler, @NonNull Set<ZmConfInnerMsgType> types) {
        remove(handler, types, false);
    }

    public static void unregister(@NonNull Object owner, @NonNull ZmUISessionType session,
            @NonNull WeakConfInnerHandler<?> handler, @NonNull Set<ZmConfInnerMsgType> types, boolean removeAll) {
        remove(handler, types, removeAll);
    }

    /** Hands the command to each handler registered for its type; true when one handled it. */
    public static <T> boolean dispatch(@NonNull ConfUICommand<T> cmd) {
        boolean handled = false;
        for (Object handler : handlersFor(cmd.getType())) {
            handled |= ((ConfUIExternalHandler<?>) handler).handleUICommand(cmd);
        }
        return handled;
    }

    /** The UI command handlers registered for the type, for senders that call them by other methods. */
    @NonNull
    public static List<ConfUIExternalHandler<?>> getUICmdHandlers(@NonNull ZmConfUICmdType type) {
        List<ConfUIExternalHandler<?>> result = new ArrayList<>();
        for (Object handler : handlersFor(type)) {
            result.add((ConfUIExternalHandler<?>) handler);
        }
        return result;
    }

    /** Hands the message to each handler registered for its type; true when one handled it. */
    public static <T> boolean dispatch(@NonNull ConfInnerMsg<T> msg) {
        boolean handled = false;
        for (Object handler : handlersFor(msg.getType())) {
            handled |= ((WeakConfInnerHandler<?>) handler).handleInnerMsg(msg);
        }
        return handled;
    }

    private static synchronized void add(Object owner, ZmUISessionType session, Object handler, Set<? extends Enum<?>> types) {
        Registration registration = REGISTRATIONS.get(handler);
        if (registration == null) {
            registration = new Registration(owner, session);
            REGISTRATIONS.put(handler, registration);
        }
        registration.types.addAll(types);
    }

    private static synchronized void remove(Object handler, Set<? extends Enum<?>> types, boolean removeAll) {
        Registration registration = REGISTRATIONS.get(handler);
        if (registration == null) {
            return;
        }
        if (!removeAll) {
            registration.types.removeAll(types);
        }
        if (removeAll || registration.types.isEmpty()) {
            REGISTRATIONS.remove(handler);
        }
    }

    private static synchronized List<Object> handlersFor(Enum<?> type) {
        List<Object> handlers = new ArrayList<>();
        for (Map.Entry<Object, Registration> entry : REGISTRATIONS.entrySet()) {
            if (entry.getValue().types.contains(type)) {
                handlers.add(entry.getKey());
            }
        }
        return handlers;
    }

    private static final class Registration {
        final Object owner;
        final ZmUISessionType session;
        final Set<Enum<?>> types = new HashSet<>();

        Registration(Object owner, ZmUISessionType session) {
            this.owner = owner;
            this.session = session;
        }
    }
}
