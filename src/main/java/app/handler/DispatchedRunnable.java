/*
 * Runs one of three jobs chosen by mode. Mode 0 resumes the delegate with context. Mode 1 is set
 * by the second constructor: it runs the delegate task, then keeps taking tasks from the
 * DispatchedContinuation held in context. Any other mode resumes the intercepted delegate
 * continuation with a failure built from the exception in context.
 */
package app.handler;

import app.coroutines.EventLoop;
import app.coroutines.Resumable;


import kotlin.coroutines.Continuation;
import continuation.LogTags;

import dispatch.DispatchedContinuation;

import errors.ViewBindings;

import filters.ViewUtils;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DispatchedRunnable implements Runnable {
    /**
     * Not final because mode 1 swaps in each polled task, so a re-dispatch starts with the next
     * task.
     */
    public Object delegate;
    public final Object context;
    public final int mode;

    public DispatchedRunnable(Continuation frame, Object point, int mode) {
        this.mode = mode;
        this.delegate = frame;
        this.context = point;
    }
    public DispatchedRunnable(DispatchedContinuation dispatchedContinuation, Runnable block) {
        this.mode = 1;
        this.context = dispatchedContinuation;
        this.delegate = block;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((Resumable) delegate).resume((DebugMetadata) context);
                break;
            case 1: {
                DispatchedContinuation dispatchedContinuation;
                EventLoop eventLoop;
                int batchSize = 0;
                while (true) {
                    try {
                        ((Runnable) delegate).run();
                    } catch (Throwable th) {
                        // The error is logged, not rethrown, so one failing task does not stop the
                        // drain.
                        ViewBindings.logError(LogTags.TAG, th);
                    }
                    dispatchedContinuation = (DispatchedContinuation) context;
                    Runnable unconfinedQueueContext = dispatchedContinuation.pollTask();
                    if (unconfinedQueueContext == null) {
                        return;
                    }
                    delegate = unconfinedQueueContext;
                    // Trace: task 1 runs, then after 16 polls batchSize reaches 16, so sixteen
                    // tasks have run before the event loop is first asked.
                    if (++batchSize < 16) {
                        continue;
                    }
                    // After 16 tasks in a row, hand over to the event loop once it asks for a dispatch.
                    eventLoop = dispatchedContinuation.eventLoop;
                    if (eventLoop.isDispatchNeeded(dispatchedContinuation)) {
                        break;
                    }
                }
                // Resubmits this runnable, whose delegate already holds the task just polled, so
                // that task runs after the loop's other work.
                eventLoop.dispatchUnconfined(dispatchedContinuation, this);
                return;
            }
            default:
                IntrinsicsKt.intercepted((Continuation) delegate).resumeWith(ViewUtils.createFailure((Exception) context));
                break;
        }
    }
}
