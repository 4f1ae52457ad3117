package audio;

import com.google.android.gms.internal.measurement.k3_2;

/**
 * An audio renderer; its eventDispatcher posts renderer events to the listener's handler.
 */
public final class CodecAudioRenderer {
    public final k3_2 eventDispatcher;

    public CodecAudioRenderer(k3_2 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
