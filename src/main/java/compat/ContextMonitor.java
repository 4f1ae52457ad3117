package compat;

/**
 * Hears state changes of what it monitors.
 */
public interface ContextMonitor {
    void onStateChanged(int state);
}
