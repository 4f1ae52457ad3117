package app.network.adapter;

import network.progress.DeferredCallback;
import network.progress.CancellingCallDeferred;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

import app.coroutines.CallDeferred;

/**
 * Retrofit adapter that wraps each call in a CallDeferred or CancellingCallDeferred. The call is enqueued before the wrapper
 * is returned, so adapt() never blocks.
 */
public final class RxCallAdapter implements CallAdapter {

    // Selects how adapt() wraps the call: 0 and 1 give a CallDeferred, 2 and above a CancellingCallDeferred
    public final int variant;

    public final Type responseType;

    public RxCallAdapter(Type responseType, int variant) {
        this.variant = variant;
        this.responseType = responseType;
    }

    /**
     * Same fields as the other constructor with the arguments swapped; both branches store the
     * same type, so variant 1 gets no special handling here.
     */
    public RxCallAdapter(int variant, Type responseType) {
        this.variant = variant;
        if (variant != 1) {
            this.responseType = responseType;
            return;
        }
        this.responseType = responseType;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }

    public final CallDeferred toSingle(Call call) {
        switch (this.variant) {
            case 0: {
                CallDeferred disposable = new CallDeferred(null);
                // The CallCancelHandler is attached to the CallDeferred before enqueue, so it is in place
                // before any callback can arrive.
                disposable.N(new CallCancelHandler(disposable, call, 0));
                call.enqueue(new ContinuationCallback(disposable, 0));
                return disposable;
            }
            // Every variant other than 0 passes 1 to both handlers.
            default: {
                CallDeferred disposable = new CallDeferred(null);
                disposable.N(new CallCancelHandler(disposable, call, 1));
                call.enqueue(new ContinuationCallback(disposable, 1));
                return disposable;
            }
        }
    }

    @Override
    public final Object adapt(Call call) {
        switch (this.variant) {
            case 0: return toSingle(call);
            case 1: return toSingle(call);
            case 2: return toCompletable(call);
            // Negative variants also land here and get a CancellingCallDeferred.
            default: return toCompletable(call);
        }
    }

    public final CancellingCallDeferred toCompletable(Call call) {
        switch (this.variant) {
            case 2: {
                CancellingCallDeferred adapted = new CancellingCallDeferred(call);
                call.enqueue(new DeferredCallback(0, this, adapted));
                return adapted;
            }
            // Every variant other than 2 passes 1 to DeferredCallback, including 0 and 1 if this is called
            // directly.
            default: {
                CancellingCallDeferred adapted = new CancellingCallDeferred(call);
                call.enqueue(new DeferredCallback(1, this, adapted));
                return adapted;
            }
        }
    }
}
