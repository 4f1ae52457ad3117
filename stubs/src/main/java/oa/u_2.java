package oa;

/**
 * Stands in for an R8-renamed ExoPlayer internal reached only by the default branch of ptapp/mm/MessengerEventTask.java
 * (the video renderer's event dispatcher): b is the listener it dispatches to.
 */
public final class u_2 {
    public final Object b;

    public u_2(Object listener) {
        this.b = listener;
    }
}
