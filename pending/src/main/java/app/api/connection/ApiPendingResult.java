package app.api.connection;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import fragment.FragmentViewModels;
import api.Api;
import api.ApiClient;
import api.ClientKey;
import api.GoogleApiClient;

public abstract class ApiPendingResult extends BasePendingResult implements ApiResult {
    public final ClientKey clientKey;
    public final Api api;

    /**
     * @param api    The {@link Api} this call belongs to; must not be null.
     * @param client The {@link GoogleApiClient} the result is bound to.
     */
    public ApiPendingResult(Api api, GoogleApiClient client) {
        super(client);
        // Checked after super(client) because the super call must come first; without it a null
        // api would fail at api.clientKey with a less clear error.
        if (api == null) {
            throw new NullPointerException("Api must not be null");
        }

        this.clientKey = api.clientKey;
        this.api = api;
    }

    /**
     * Runs the call against the {@link ApiClient}-specific client.
     *
     * @param client The {@link ApiClient}-specific client this API
     *               call is using to talk to the service.
     * @throws RemoteException If the remote call fails.
     */
    public abstract void doExecute(ApiClient client) throws RemoteException;

    /**
     * Completes this PendingResult with a failed Result built from the given
     * {@link Status}, which must not be a success.
     *
     * @param status The status to wrap.
     */
    public final void setFailedResult(Status status) {
        // Only non-success statuses are allowed; a success status is rejected by the argument
        // check before i() or l() run.
        FragmentViewModels.checkArgument("Failed result must not be success", !status.isSuccess());
        l(i(status));
    }

}
