package app.notification;

/**
 * Injector of NotificationFragment. The Hilt base casts its fragment component to this type before injecting;
 * NotificationFragment has no field injection of its own, so no member is needed.
 */
public interface NotificationFragment_GeneratedInjector {
}
