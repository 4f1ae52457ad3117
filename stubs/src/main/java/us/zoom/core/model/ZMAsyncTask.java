package us.zoom.core.model;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stands in for the meeting SDK's us.zoom.core.model.ZMAsyncTask (not served): runs doInBackground
 * on a background thread, then onPostExecute with its result on the main thread, unless the task
 * was cancelled first.
 */
public abstract class ZMAsyncTask<Params, Progress, Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ZMAsyncTask");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    @Nullable
    private Future<?> future;

    @SuppressWarnings("unchecked")
    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @SafeVarargs
    public final ZMAsyncTask<Params, Progress, Result> execute(Params... params) {
        future = EXECUTOR.submit(() -> {
            Result result = doInBackground(params);
            MAIN.post(() -> {
                if (!cancelled) {
                    onPostExecute(result);
                }
            });
        });
        return this;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        return future == null || future.cancel(mayInterruptIfRunning);
    }
}
