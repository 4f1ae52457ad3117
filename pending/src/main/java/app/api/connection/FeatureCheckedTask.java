/*
 * Runs one ApiMethod against the request's client and reports the outcome only through the
 * TaskCompletionSource. A RemoteException becomes a code 19 status and then an ApiException, and a
 * RuntimeException is set on the source as is. A DeadObjectException is rethrown without touching
 * the source, so the caller decides what happens to the call. isAutoResolving and
 * getRequiredFeatures just expose the method's own settings, and trackCompletion registers the
 * source with a CompletionTracker.
 */
package app.api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import tracking.CompletionTracker;
import errors.ExceptionFilter;
import listeners.CompleteListener;
import tasks.TaskCompletionSource;
import api.ApiException;
import api.ResolvableApiException;

public final class FeatureCheckedTask extends BaseApiTask
{
    public final TaskCompletionSource completionSource;
    public final ApiMethod method;
    public final ExceptionFilter filter;

    public FeatureCheckedTask(int statusCode, ApiMethod apiMethod, TaskCompletionSource taskCompletionSource, ExceptionFilter exceptionFilter)
    {
        super(statusCode);
        this.completionSource = taskCompletionSource;
        this.method = apiMethod;
        this.filter = exceptionFilter;

        // Rejected at construction, for example new FeatureCheckedTask(2, m, src, f) with
        // m.autoResolve true throws before the task can be queued.
        if (statusCode == 2 && apiMethod.autoResolve)
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }

    @Override
    public final void onFailure(Status status)
    {
        // Dereferences the filter, so a null filter throws NullPointerException here before any
        // exception reaches the source.
        filter.getClass();
        // A status whose u field is non-null yields a ResolvableApiException; otherwise a plain
        // ApiException.
        ApiException e = status.u != null ? new ResolvableApiException(status) : new ApiException(status);
        completionSource.setException(e);
    }

    @Override
    public final void onException(RuntimeException runtimeException)
    {
        completionSource.setException(runtimeException);
    }

    @Override
    public final void execute(TaskRequest taskRequest) throws DeadObjectException {
        try {
            ApiMethod apiMethod = method;
            TaskCompletionSource listener = completionSource;
            apiMethod.invoke(taskRequest.client, listener);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            onFailure(ApiCallTask.fromRemoteException(e));
        } catch (RuntimeException runtimeException) {
            completionSource.setException(runtimeException);
        }
    }

    @Override
    public final void trackCompletion(CompletionTracker completionTracker, boolean z)
    {
        // Records the source with flag z in the tracker's map before attaching a listener built
        // with code 4 to the source's task.
        completionTracker.completions.put(completionSource, Boolean.valueOf(z));
        completionSource.task.addOnCompleteListener(new CompleteListener(completionTracker, completionSource, 4));
    }

    @Override
    public final boolean isAutoResolving(TaskRequest taskRequest)
    {
        ApiMethod apiMethod = method;
        return apiMethod.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(TaskRequest taskRequest)
    {
        return method.requiredFeatures;
    }
}
