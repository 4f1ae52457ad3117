package app.runnables;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The analytics calls the app makes on the measurement client: events, sessions, screen and
 * user-property reads.
 */
public interface AnalyticsApi {
    String getAppInstanceId();

    String getGmpAppId();

    void logEvent(String origin, String name, Bundle params);

    void beginSession(String name);

    void endSession(String name);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    int getMaxUserProperties(String origin);

    List getConditionalUserProperties(String name, String filter);

    void setDefaultEventParameters(Bundle bundle);

    void setConditionalUserProperty(String name, String eventName, Bundle params);

    long generateEventId();
}
