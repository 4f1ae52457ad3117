package util;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Stands in for ExoPlayer's ListenerSet.Event, whose invoke the implementers name accept; the
 * default invoke hands on to it.
 */
public interface ValueConsumer extends ListenerSet.Event<Object> {

    void accept(Object listener);

    @Override
    default void invoke(Object listener) {
        accept(listener);
    }
}
