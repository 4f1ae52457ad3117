package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

import us.zoom.module.api.meeting.IZmMeetingServiceForOld;

/**
 * Stands in for the meeting SDK's ServiceLocator (us.zoom.proguard, not served): hands out the
 * service registered for an interface, or null when none is.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    static {
        // The meeting module's service for the older meeting UI is there from the start, as the
        // SDK registers it when it loads.
        INSTANCE.registerService(IZmMeetingServiceForOld.class, new ZmMeetingServiceForOldImpl());
    }

    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    @NonNull
    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public <T> void registerService(@NonNull Class<T> type, @NonNull T service) {
        services.put(type, service);
    }

    public <T> void unregisterService(@NonNull Class<T> type) {
        services.remove(type);
    }

    @Nullable
    public <T> T getService(@NonNull Class<T> type) {
        Object service = services.get(type);
        return service == null ? null : type.cast(service);
    }

    @Nullable
    public <T> T get(@NonNull Class<T> type) {
        return getService(type);
    }

    /** Hands the message to every registered module service. */
    public <T> void post(@NonNull MessageEvent<T> event) {
        for (Object service : services.values()) {
            if (service instanceof IModuleService) {
                ((IModuleService) service).onMessageReceived(event);
            }
        }
    }
}
