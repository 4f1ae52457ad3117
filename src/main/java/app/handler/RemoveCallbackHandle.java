package app.handler;

import kotlinx.coroutines.DisposableHandle;

/**
 * Removes the task's callback from the host's handler on dispose.
 */
public final class RemoveCallbackHandle implements DisposableHandle {
    /**
     * Dispose cancels every pending post of this exact Runnable on the host's handler.
     */
    public final DebugMetadata host;
    public final Runnable task;

    public RemoveCallbackHandle(DebugMetadata host, Runnable task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void dispose() {
        host.handler.removeCallbacks(task);
    }
}
