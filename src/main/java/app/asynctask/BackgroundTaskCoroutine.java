/*
 * Coroutine body for the background step: it logs that doInBackground has started, then calls it
 * with a copy of the task's parameters and returns that call's result.
 */
package app.asynctask;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Runs {@link BackgroundTask#doInBackground} with the task's parameters.
 */
public final class BackgroundTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final BackgroundTask task;
    public final Object[] params;
    
    public BackgroundTaskCoroutine(final BackgroundTask task, final Object[] params, final Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.params = params;
    }
    
    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Each create makes a fresh instance carrying the same task and parameter array, so every
        // run has its own continuation state.
        return new BackgroundTaskCoroutine(this.task, this.params, continuation);
    }
    
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // Builds a new instance through create and runs its body at once, returning what
        // doInBackground returned.
        return ((BackgroundTaskCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(o);
        final BackgroundTask task = this.task;
        task.log(task.name + " doInBackground started");
        final Object[] params = this.params;
        // Passes a copy, so doInBackground can change its array without touching the one held
        // here; two parameters give a two-element copy with the same elements.
        return task.doInBackground(Arrays.copyOf(params, params.length));
    }
}
