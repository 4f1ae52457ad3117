/*
 * One callback carrying a single boolean result.
 */
package app.player;

public interface ResultListener {
    void onResult(boolean result);
}
