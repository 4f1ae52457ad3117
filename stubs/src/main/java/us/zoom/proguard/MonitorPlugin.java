package us.zoom.proguard;

import android.app.Application;

/**
 * Stands in for the meeting SDK's APM MonitorPlugin (us.zoom.proguard, not served): a monitor that
 * registers itself with the application and names itself.
 */
public interface MonitorPlugin {
    String getName();

    int getVersion();

    void register(Application app);

    void unregister(Application app);
}
