/*
 * Minimal queue contract: offer adds, poll removes, plus clear and an emptiness test.
 */
package app.util.queue;

public interface ObjectQueue {
    void clear();

    Object poll();

    boolean isEmpty();

    boolean offer(Object value);
}
