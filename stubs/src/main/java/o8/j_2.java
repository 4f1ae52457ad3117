package o8;

import u8.b_2;

/**
 * Stands in for an R8-renamed ExoPlayer internal reached only by the default branch of ptapp/mm/MessengerEventTask.java
 * (the "first frame rendered" analytics event): its time, the render time and the surface.
 */
public final class j_2 {
    public final b_2 a;
    public final long b;
    public final Object c;

    public j_2(b_2 eventTime, long renderTimeMs, Object output) {
        this.a = eventTime;
        this.b = renderTimeMs;
        this.c = output;
    }
}
