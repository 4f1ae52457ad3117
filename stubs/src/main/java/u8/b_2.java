package u8;

/**
 * Stands in for an R8-renamed ExoPlayer internal reached only by the default branch of ptapp/mm/MessengerEventTask.java
 * (an analytics event time): when the event happened, in elapsed real time.
 */
public final class b_2 {
    public final long a;

    public b_2(long realtimeMs) {
        this.a = realtimeMs;
    }
}
