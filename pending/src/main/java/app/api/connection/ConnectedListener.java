/*
 * Completes sign-in once the client connects and ignores connection suspension. The client is read
 * from the shared AtomicReference only when onConnected fires, not at construction, so whoever
 * shares the reference can set it after this listener is built but must do so before the
 * connection completes. The client is checked with FragmentViewModels.requireNonNull before
 * ClientManager sees it.
 */
package app.api.connection;

import android.os.Bundle;

import fragment.FragmentViewModels;
import api.GoogleApiClient;
import api.OnConnectionCallbacks;

import java.util.concurrent.atomic.AtomicReference;

// Connection lifecycle listeners
// ConnectedListener
// Implements OnConnectionCallbacks. Once connected, hands the client held in
// the shared reference and the callback to ClientManager.completeSignIn().
public final class ConnectedListener implements OnConnectionCallbacks {
    public final AtomicReference<GoogleApiClient> clientRef;
    public final SignInCallback callback;
    public final ClientManager clientManager;

    public ConnectedListener(ClientManager clientManager, AtomicReference<GoogleApiClient> atomicReference, SignInCallback signInCallback) {
        this.clientManager = clientManager;
        this.clientRef = atomicReference;
        this.callback = signInCallback;
    }

    /**
     * Suspension is deliberately a no-op: neither the manager nor the callback is notified.
     */
    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnected(Bundle bundle) {
        GoogleApiClient googleApiClient = (GoogleApiClient) this.clientRef.get();
        FragmentViewModels.requireNonNull(googleApiClient);
        // The third argument is always true from this listener.
        this.clientManager.completeSignIn(googleApiClient, this.callback, true);
    }
}
