package app.config;

/**
 * Hears when the download event of a controller is ready.
 */
public interface Listener {
    void onReady(Object event);
}
