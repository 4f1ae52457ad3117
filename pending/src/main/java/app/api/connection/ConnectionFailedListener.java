package app.api.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import api.OnConnectionFailedListener;

// Connection lifecycle listeners
// ConnectionFailedListener
// Implements OnConnectionFailedListener; on failure, delivers a Status
// with code 8 to the callback.
public final class ConnectionFailedListener implements OnConnectionFailedListener {
    public final SignInCallback callback;

    public ConnectionFailedListener(SignInCallback signInCallback) {
        this.callback = signInCallback;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The ConnectionResult is ignored; every failure reaches the callback as the same status
        // code 8 with no message.
        this.callback.l(new Status(8, null));
    }
}
