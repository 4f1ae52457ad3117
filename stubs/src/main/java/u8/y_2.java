package u8;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import o8.j_2;

/**
 * Stands in for an R8-renamed ExoPlayer internal reached only by the default branch of ptapp/mm/MessengerEventTask.java
 * (the analytics collector): e gives the current event time, f sends an event and keeps it.
 */
public final class y_2 {
    private final List<j_2> events = new ArrayList<>();

    public b_2 e() {
        return new b_2(SystemClock.elapsedRealtime());
    }

    public void f(b_2 eventTime, int eventFlag, j_2 event) {
        events.add(event);
    }

    public List<j_2> getEvents() {
        return events;
    }
}
