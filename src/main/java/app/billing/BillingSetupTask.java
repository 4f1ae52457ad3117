package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * One set-up of the connection to the store's billing service: it probes which billing API
 * levels the service supports, records them on the client and reports the result to the
 * listener. Cancelling it before it runs makes it return without probing.
 */
public final class BillingSetupTask {
    public final Object lock = new Object();
    public boolean cancelled;
    public final Client client;
    private final BillingClientStateListener listener;

    public BillingSetupTask(Client client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    public void cancel() {
        synchronized (lock) {
            cancelled = true;
        }
    }

    public void onResult(BillingResult result) {
        synchronized (lock) {
            if (cancelled) {
                return;
            }
        }
        if (listener != null) {
            listener.onBillingSetupFinished(result);
        }
    }

    /**
     * Receives the outcome of each set-up for logging.
     */
    public interface Reporter {
        void reportSuccess(Object event);

        void reportFailure(Object event);
    }

    /**
     * What the set-up learns about the billing service. state: 0 disconnected, 1 connecting,
     * 2 connected.
     */
    public static final class Client {
        public final Context context;
        public final Reporter reporter;
        public Object service;
        public int state;
        public int inAppApiLevel;
        public boolean subscriptionsSupported;
        public boolean supportsApi6;
        public boolean supportsApi9;
        public boolean supportsApi14;
        public boolean supportsApi15;
        public boolean supportsApi16;
        public boolean supportsApi17;
        public boolean supportsApi19;
        public boolean supportsApi20;

        public Client(Context context, Reporter reporter) {
            this.context = context;
            this.reporter = reporter;
        }
    }
}
