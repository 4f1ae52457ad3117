package posts;

import java.util.concurrent.Callable;

/**
 * Runs a task on the caller's thread and hands back its result (used by the deferred update of
 * app/worker/BackgroundTask).
 */
public class ActionRunner {
    public Object execute(Callable<?> task) {
        try {
            return task.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
