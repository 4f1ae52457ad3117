package audio;

import com.google.android.gms.internal.measurement.k3_2;

/**
 * Delivers an audio renderer event to the dispatcher's listener; kind 0 is an audio sink error.
 */
public final class AudioEventTask implements Runnable {
    public final k3_2 dispatcher;
    public final Object payload;
    public final int kind;

    public AudioEventTask(k3_2 dispatcher, Object payload, int kind) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && dispatcher.t != null) {
            dispatcher.t.onAudioSinkError((Exception) payload);
        }
    }
}
