package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MessengerSessionImpl (us.zoom.proguard, not served): the plain
 * messenger session, which only keeps its instance.
 */
public class MessengerSessionImpl implements MessengerSession {
    @NonNull
    private final MessengerInstance instance;

    public MessengerSessionImpl(@NonNull MessengerInstance instance) {
        this.instance = instance;
    }

    @NonNull
    @Override
    public MessengerInstance getMessengerInstance() {
        return instance;
    }
}
