package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An executor chosen by kind: 3 runs work on a shared background pool, any other kind runs it at
 * once on the calling thread.
 */
public final class IndexedExecutor implements Executor {
    private static ExecutorService pool;

    public final int kind;

    public IndexedExecutor(int kind) {
        this.kind = kind;
    }

    private static synchronized ExecutorService pool() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
        return pool;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 3) {
            pool().execute(command);
        } else {
            command.run();
        }
    }
}
