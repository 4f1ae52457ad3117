package t8;

/**
 * Stands in for an R8-renamed ExoPlayer internal reached only by the default branch of ptapp/mm/MessengerEventTask.java
 * (the player's component listener): r is its player.
 */
public final class j0_2 {
    public final m0_2 r;

    public j0_2(m0_2 player) {
        this.r = player;
    }
}
