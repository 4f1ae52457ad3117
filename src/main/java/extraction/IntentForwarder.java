/*
 * Holds one Receiver, fixed at construction, which takes intents one at a time through handle.
 */
package extraction;

import android.content.Intent;

/**
 * Passes intents on to its receiver.
 */
public final class IntentForwarder {

    public interface Receiver {
        void handle(Intent intent);
    }

    public final Receiver receiver;

    public IntentForwarder(Receiver receiver) {
        this.receiver = receiver;
    }
}
