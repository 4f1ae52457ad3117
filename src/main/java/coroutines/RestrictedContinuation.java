/*
 * Base continuation for coroutines restricted to EmptyCoroutineContext. The constructor rejects a
 * non-null parent with any other context, and getContext always reports the empty context.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class RestrictedContinuation extends ContinuationImpl {

    public RestrictedContinuation(Continuation continuation) {
        super(continuation);
        // A null continuation is accepted. The identity check means only the EmptyCoroutineContext
        // singleton itself passes.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
