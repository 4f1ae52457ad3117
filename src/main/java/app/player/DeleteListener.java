/*
 * One callback carrying the deleted flag once deletion finishes.
 */
package app.player;

public interface DeleteListener {
    void onDeleteFinished(boolean deleted);
}
