package app.api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import tracking.CompletionTracker;

public abstract class ApiCallTask {
	// Base class for a single unit of work run against a connected client.
	// Options:
    //     onFailure() — error delivery
    //     onException() — exception delivery
    //     execute() — perform the work
    //     trackCompletion() — register with a completion tracker
    public final int statusCode;

    public ApiCallTask(int statusCode) {
        // Fixed per task; subclasses pass it through super, for example 4 in
        // FeatureCheckedTaskNoResult.
        this.statusCode = statusCode;
    }

    public abstract void onFailure(Status status);

    public abstract void onException(RuntimeException exception);

    public abstract void execute(TaskRequest taskRequest) throws DeadObjectException;

    public abstract void trackCompletion(CompletionTracker completionTracker, boolean z);

    // Wraps a RemoteException into a status with code 19 and "<ClassName>: <message>".
    public static Status fromRemoteException(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        // A null localized message is appended as the text null, giving for example
        // "DeadObjectException: null" with status 19.
        String localizedMessage = remoteException.getLocalizedMessage();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(simpleName);
        stringBuilder.append(": ");
        stringBuilder.append(localizedMessage);
        return new Status(19, stringBuilder.toString());
    }
}
