/*
 * Stands in for a native crash session that becomes available later. At construction it registers
 * a SessionHandler with the deferred provider. It answers each query by forwarding it to whatever
 * NativeSession sits in delegate, and it queues each open-session request on the same provider.
 * While delegate holds null, sessionFor returns NO_OP_SESSION and both checks return false.
 */
package crashlytics.nativesession;

import actions.OpenSessionAction;

import android.util.Log;

import app.image.asset.MapUtils;

import app.fenleto.DeferredProvider;

import handlers.SessionHandler;

import inject.DeferredSource;

import java.util.concurrent.atomic.AtomicReference;

import logging.Logger2;

import session.SessionOptions;

public final class NativeSessionBridge implements NativeSession {
    /**
     * Shared fallback that sessionFor returns whenever delegate is empty.
     */
    public static final Logger2 NO_OP_SESSION = new Logger2(null);
    /**
     * Starts as null; the AtomicReference lets a reader on any thread see a delegate once one is
     * stored, without locking.
     */
    public final AtomicReference delegate = new AtomicReference(null);
    public final DeferredSource deferredRegistry;

    public NativeSessionBridge(DeferredSource deferred) {
        this.deferredRegistry = deferred;
        SessionHandler handler = new SessionHandler(this, 3);
        ((DeferredProvider) deferred).whenAvailable(handler);
    }

    public final Logger2 sessionFor(String str) {
        NativeSession nativeSession = (NativeSession) this.delegate.get();
        return nativeSession == null ? NO_OP_SESSION : ((NativeSessionBridge) nativeSession).sessionFor(str);
    }

    public final boolean isSessionReady() {
        NativeSession nativeSession = (NativeSession) this.delegate.get();
        return nativeSession != null && ((NativeSessionBridge) nativeSession).isSessionReady();
    }

    public final boolean hasSessionFor(String str) {
        NativeSession nativeSession = (NativeSession) this.delegate.get();
        return nativeSession != null && ((NativeSessionBridge) nativeSession).hasSessionFor(str);
    }

    /**
     * The request is logged only when the tag allows verbose output, then its four arguments are
     * handed to an OpenSessionAction rather than acted on here.
     */
    public final void openNativeSession(String sessionId, String generator, long startedAt, SessionOptions options) {
        String concat = MapUtils.concat("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", concat, null);
        }
        // The session is opened once the deferred component becomes available.
        OpenSessionAction openSessionAction = new OpenSessionAction(sessionId, generator, startedAt, options, 3);
        ((DeferredProvider) this.deferredRegistry).whenAvailable(openSessionAction);
    }
}
