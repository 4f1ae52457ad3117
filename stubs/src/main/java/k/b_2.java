package k;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * Stands in for androidx.arch.core.executor.ArchTaskExecutor: n is its IO thread executor.
 */
public final class b_2 {
    public static final Executor n = ArchTaskExecutor.getIOThreadExecutor();

    private b_2() {
    }
}
