/*
 * Marker type over Callable with no members of its own; callers invoke call.
 */
package app.util.queue;

import java.util.concurrent.Callable;

public interface TaskCallable extends Callable {
}
