package app.api.connection;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import signin.SignInPreferences;
import api.GoogleApiClient;
import api.Result;
import api.ResultCallback;

// Connection lifecycle listeners
// SignOutResultCallback
// ResultCallback for sign-out operations. Clears the stored
// defaultGoogleSignInAccount key and, if it named an account, the
// googleSignInAccount/googleSignInOptions keys built from it. On success,
// reconnects the ClientManager if it is connected, relays the result to
// the callback and, if pevoke is true, disconnects the client.
public final class SignOutResultCallback implements ResultCallback {
    public final boolean pevoke;
    public final GoogleApiClient requestTerms;
    public final SignInCallback callback;
    public final ClientManager impl;

    public SignOutResultCallback(GoogleApiClient googleApiClient, SignInCallback signInCallback, ClientManager clientManager, boolean z) {
        this.impl = clientManager;
        this.callback = signInCallback;
        this.pevoke = z;
        this.requestTerms = googleApiClient;
    }

    public final void onResult(Result result) {
        Status status = (Status) result;
        ClientManager clientManager = this.impl;
        SignInPreferences instance = SignInPreferences.getInstance(clientManager.context);
        // Read before the key is removed, because the per-account keys below are built from this
        // name.
        String defaultAccount = instance.getString("defaultGoogleSignInAccount");
        instance.remove("defaultGoogleSignInAccount");
        // An empty or null name leaves the per-account keys untouched.
        if (!TextUtils.isEmpty(defaultAccount)) {
            instance.remove(SignInPreferences.buildKey("googleSignInAccount", defaultAccount));
            instance.remove(SignInPreferences.buildKey("googleSignInOptions", defaultAccount));
        }
        // Stored keys are cleared whatever the status; only a successful sign-out reconnects, and
        // only a manager that is already connected.
        if (status.isSuccess()) {
            ConnectionState connectionState = clientManager.connectionState;
            if (connectionState != null && connectionState.isConnected()) {
                clientManager.disconnect();
                clientManager.connect();
            }
        }
        // The callback gets the status on success and failure alike, before the optional
        // disconnect.
        this.callback.l(status);
        if (this.pevoke) {
            this.requestTerms.disconnect();
        }
    }
}
