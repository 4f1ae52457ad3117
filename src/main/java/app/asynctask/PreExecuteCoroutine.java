/*
 * Coroutine body for the pre-execute step. It logs the start and finish of that step through the
 * task, then starts a BackgroundTaskCoroutine with async in the stored scope and the given
 * context, and stores the result in the task's job field. create records the scope it receives, so
 * invokeSuspend needs an instance made by create. invoke does both steps and returns Unit, not the
 * body's result.
 */
package app.asynctask;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Logs the pre-execute step and starts {@link BackgroundTaskCoroutine} in the given context.
 */
public final class PreExecuteCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * The CoroutineScope passed to create; invokeSuspend casts it back, so it stays null on an
     * instance not made by create.
     */
    public Object scope;
    public final BackgroundTask task;
    public final CoroutineContext context;
    public final Object[] params;
    
    public PreExecuteCoroutine(final BackgroundTask task, final CoroutineContext context, final Object[] params, final Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.context = context;
        this.params = params;
    }
    
    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        final PreExecuteCoroutine preExecuteCoroutine = new PreExecuteCoroutine(this.task, this.context, this.params, continuation);
        preExecuteCoroutine.scope = scope;
        return preExecuteCoroutine;
    }
    
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final PreExecuteCoroutine preExecuteCoroutine = (PreExecuteCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        final Unit unit = Unit.INSTANCE;
        // The body's return value is dropped; the background result is reached through task.job
        // instead.
        preExecuteCoroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(o);
        final CoroutineScope scope = (CoroutineScope)this.scope;
        final BackgroundTask task = this.task;
        task.log(task.name + " onPreExecute started");
        task.log(task.name + " onPreExecute finished");
        final BackgroundTaskCoroutine backgroundTaskCoroutine = new BackgroundTaskCoroutine(task, this.params, null);
        // The Deferred is stored on the task, so job stays null until this line has run.
        task.job = ViewUtils.async(scope, this.context, backgroundTaskCoroutine, 2);
        return Unit.INSTANCE;
    }
}
