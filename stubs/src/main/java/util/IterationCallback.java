package util;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Stands in for ExoPlayer's ListenerSet.IterationFinishedEvent, whose invoke the implementers name
 * onIterationFinished; the default invoke hands on to it.
 */
public interface IterationCallback extends ListenerSet.IterationFinishedEvent<Object> {

    void onIterationFinished(Object listener, FlagSet flags);

    @Override
    default void invoke(Object listener, FlagSet flags) {
        onIterationFinished(listener, flags);
    }
}
