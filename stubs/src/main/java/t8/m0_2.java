package t8;

import java.util.ArrayList;
import java.util.List;

import w0.e_2;

/**
 * Stands in for an R8-renamed ExoPlayer internal reached only by the default branch of ptapp/mm/MessengerEventTask.java
 * (the player): r is its analytics collector, V the surface video is drawn on, l its listener
 * set, which keeps the events sent to it.
 */
public final class m0_2 {
    public final Object r;
    public Object V;
    public final ListenerSet l = new ListenerSet();

    public m0_2(Object analyticsCollector) {
        this.r = analyticsCollector;
    }

    /** The player's listeners: k sends an event (its flag and the event). */
    public static final class ListenerSet {
        private final List<Integer> sentFlags = new ArrayList<>();

        public void k(int eventFlag, e_2 event) {
            sentFlags.add(eventFlag);
        }

        public List<Integer> getSentFlags() {
            return sentFlags;
        }
    }
}
