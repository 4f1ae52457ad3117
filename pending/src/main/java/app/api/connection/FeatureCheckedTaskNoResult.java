/*
 * Completes a source with Boolean.FALSE after removing the cache entry stored under the null key.
 * Unlike FeatureCheckedTask, a DeadObjectException here both fails the source and is rethrown, so
 * the source never stays pending. trackCompletion registers nothing. isAutoResolving and
 * getRequiredFeatures only check the null-key entry and return fixed values.
 */
package app.api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import app.image.asset.MapUtils;
import tracking.CompletionTracker;
import tasks.TaskCompletionSource;
import api.ApiException;

/**
 * Task of type 4 that completes the provided {@link tasks.TaskCompletionSource}.
 * Failures are delivered as {@link ApiException}s or runtime exceptions.
 *
 * On successful execution, the task source has its result set to {@link Boolean#FALSE}
 */
public final class FeatureCheckedTaskNoResult extends BaseApiTask {
    public final TaskCompletionSource completionSource;

    /**
     * @param completionSource The task source to complete
     */
    public FeatureCheckedTaskNoResult( TaskCompletionSource completionSource) {
        // The status code is fixed at 4 for every instance.
        super(4);
        this.completionSource = completionSource;
    }

    @Override
    public final void onFailure(Status status) {
        // Always a plain ApiException, even when the status could carry a resolution.
        completionSource.setException(new ApiException(status));
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        completionSource.setException(runtimeException);
    }

    @Override
    public final void execute(TaskRequest taskRequest) throws DeadObjectException {
        try {
            removeAndNotify(taskRequest);
        } catch (DeadObjectException e) {
            // The failure is reported first so the source is completed before the caller sees the
            // dead connection.
            onFailure(ApiCallTask.fromRemoteException(e));
            throw e;
        } catch (RemoteException e2) {
            onFailure(ApiCallTask.fromRemoteException(e2));
        } catch (RuntimeException runtimeException) {
            completionSource.setException(runtimeException);
        }
    }

    /**
     * Left empty, so this task's source is never recorded in a CompletionTracker.
     */
    @Override
    public final void trackCompletion( CompletionTracker completionTracker, boolean z) {
    }

    @Override
    public final boolean isAutoResolving( TaskRequest taskRequest) {
        // The lookup result only goes to MapUtils.checkEntry; the answer is false whatever it
        // holds.
        MapUtils.checkEntry(taskRequest.cache.get(null));
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures( TaskRequest taskRequest) {
        MapUtils.checkEntry(taskRequest.cache.get(null));
        return null;
    }

    public final void removeAndNotify(TaskRequest taskRequest) throws RemoteException {
        // The entry is removed and checked before the result is set, so if checkEntry throws a
        // RuntimeException, execute sets that exception and FALSE is never set.
        MapUtils.checkEntry(taskRequest.cache.remove(null));
        completionSource.setResult(Boolean.FALSE);
    }
}
