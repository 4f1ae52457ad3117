package app.coroutines;

import android.os.Handler;
import android.os.Looper;

import dispatch.DispatchedContinuation;

/**
 * The loop unconfined tasks go back to after a batch: a dispatch is needed when the caller is not
 * on the loop's thread; dispatchUnconfined posts the runnable to the loop.
 */
public final class EventLoop {
    private final Handler handler;

    public EventLoop(Looper looper) {
        this.handler = new Handler(looper);
    }

    public boolean isDispatchNeeded(DispatchedContinuation continuation) {
        return Looper.myLooper() != handler.getLooper();
    }

    public void dispatchUnconfined(DispatchedContinuation continuation, Runnable runnable) {
        handler.post(runnable);
    }
}
