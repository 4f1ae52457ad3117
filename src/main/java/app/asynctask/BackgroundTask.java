/*
 * Base for a one-shot asynchronous task. execute checks and sets the status, then launches a
 * coroutine on the main dispatcher in GlobalScope, handing it this task, the caller's context and
 * the parameters. When PreExecuteCoroutine runs, it logs the pre-execute step and starts
 * BackgroundTaskCoroutine with async in that context, storing the Deferred in job. That coroutine
 * in turn calls doInBackground. Subclasses supply doInBackground and may override onPostExecute.
 */
package app.asynctask;

import android.util.Log;


import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;
import app.coroutines.IoDispatchers;
import app.coroutines.TaskListener;

import app.pdf.TaskStatus;

import app.torvalin.TorvaLinLambda;

import kotlinx.coroutines.Dispatchers;

import filters.ViewUtils;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.LazyKt;

/**
 * An asynchronous task executed in the background, backed by Kotlin coroutines.
 */
public abstract class BackgroundTask
{
    public static ExecutorCoroutineDispatcher executor;
    public TaskListener listener;
    /**
     * Set by PreExecuteCoroutine to the Deferred that runs doInBackground; null until that body
     * has run.
     */
    public Deferred job;
    /** The pre-execute job, kept so a cancelled task can cancel it. */
    public Job preExecuteJob;
    public boolean debug;
    public final String name = null;
    public final Lazy logTag = LazyKt.lazy(TorvaLinLambda.logTagInitializer);
    /**
     * Starts as PENDING; execute moves it to RUNNING before anything is launched.
     */
    public TaskStatus status = TaskStatus.PENDING;
    
    /**
     * Receives a copy of the parameters given to execute and runs in the context given to execute.
     */
    public abstract Object doInBackground(final Object... params);
    
    /**
     * Starts the task; a task can only be executed once.
     */
    public final void execute(final CoroutineContext context, final Object... params) {
        final TaskStatus status = this.status;
        // A non-PENDING status is rejected only for ordinals 1 and 2, each with its own message;
        // any other ordinal falls through and the task is launched again.
        if (status != TaskStatus.PENDING) {
            final int ordinal = status.ordinal();
            if (ordinal == 1) {
                throw new IllegalStateException("Cannot execute task: the task is already running.");
            }
            if (ordinal == 2) {
                throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        // Set before the launch, so a second execute call made before the coroutine starts is
        // already rejected.
        this.status = TaskStatus.RUNNING;
        final GlobalScope scope = GlobalScope.INSTANCE;
        final CoroutineDispatcher dispatcher = IoDispatchers.IO;
        ViewUtils.launch(scope, Dispatchers.getMain(), 0, new ExecuteCoroutine(this, context, params, null), 2);
    }
    
    public void onPostExecute(final Object o) {
    }
    
    /**
     * Logs only when the task has a name.
     */
    public final void log(final String s) {
        if (this.name != null) {
            Log.d((String)this.logTag.getValue(), s);
        }
    }
}
