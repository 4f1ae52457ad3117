package w0;

/**
 * Stands in for an R8-renamed ExoPlayer internal reached only by the default branch of ptapp/mm/MessengerEventTask.java
 * (a player listener event): the event it tells.
 */
public final class e_2 {
    public final int a;

    public e_2(int event) {
        this.a = event;
    }
}
