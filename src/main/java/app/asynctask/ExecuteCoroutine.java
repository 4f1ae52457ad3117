/*
 * A suspend-lambda state machine. create builds a new instance bound to the launch scope, invoke
 * runs it, and invokeSuspend resumes at the step stored in label. Step 0 picks the dispatcher and
 * calls executeTask; step 1 is where it resumes if that call suspended.
 */
package app.asynctask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.coroutines.IoDispatchers;
import filters.ViewUtils;

/**
 * The coroutine BackgroundTask.execute launches on the main thread: it runs executeTask
 * (pre-execute, background work, post-execute). The background work runs on the context given to
 * execute when that is a dispatcher, else on the IO dispatcher.
 */
public final class ExecuteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Resume point: 0 before the first run, 1 once executeTask has been called.
     */
    public int label;
    public final BackgroundTask task;
    public final CoroutineContext context;
    public final Object[] params;

    public ExecuteCoroutine(BackgroundTask task, CoroutineContext context, Object[] params, Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.context = context;
        this.params = params;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each invocation gets its own instance, so the label and scope of one run do not leak
        // into another.
        ExecuteCoroutine coroutine = new ExecuteCoroutine(this.task, this.context, this.params, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExecuteCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ViewUtils.throwOnFailure(result);
                // Set before the call so that, if executeTask suspends, the later resume enters
                // case 1 instead of repeating the work.
                this.label = 1;
                // A context that is only a Job is not a dispatcher, so in that case the work falls
                // back to IO.
                CoroutineDispatcher dispatcher = this.context instanceof CoroutineDispatcher
                        ? (CoroutineDispatcher) this.context
                        : IoDispatchers.IO;
                Object outcome = ExecuteCoroutineKt.executeTask(this.task, (CoroutineScope) this.scope, dispatcher, this.params, this);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    // Returning the marker suspends this coroutine; when executeTask completes, it
                    // resumes through invokeSuspend.
                    return outcome;
                }
                break;
            }
            case 1:
                ViewUtils.throwOnFailure(result);
                break;
            default:
                // Any other label means the state machine was resumed without having been started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
