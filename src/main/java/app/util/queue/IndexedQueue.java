/*
 * Queue that can also be disposed and maps an int through computeIndex.
 */
package app.util.queue;

import app.rx.disposable.Disposable;

public interface IndexedQueue extends Disposable, ObjectQueue {
    int computeIndex(int i);
}
