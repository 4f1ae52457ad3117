package events;

import android.os.Bundle;

/**
 * Hears each measurement event that is logged.
 */
public interface MeasurementListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
