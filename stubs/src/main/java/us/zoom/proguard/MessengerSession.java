package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MessengerSession (us.zoom.proguard, not served): a session of the
 * chat messenger, bound to one messenger instance.
 */
public interface MessengerSession {
    @NonNull
    MessengerInstance getMessengerInstance();
}
