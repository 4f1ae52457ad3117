/*
 * Coroutine body that runs a Callable and hands the outcome to a separate CancellableContinuation
 * instead of returning it. invoke always returns Unit to its own caller. A successful call resumes
 * the stored continuation with the value, and any Throwable from the call resumes it with a
 * failure, so exceptions from the Callable do not propagate from here.
 */
package room;

import java.util.concurrent.Callable;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class CallableResumer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable callable;
    public final CancellableContinuation continuation;

    public CallableResumer(Callable callable, CancellableContinuation cancellableContinuation, Continuation continuation) {
        super(2, continuation);
        this.callable = callable;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallableResumer(this.callable, this.continuation, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CallableResumer callableResumer = (CallableResumer)create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        callableResumer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CancellableContinuation cancellableContinuation = this.continuation;
        // Checked outside the try, so a failed resume value throws here and the stored
        // continuation is never resumed.
        ResultKt.throwOnFailure(result);
        try {
            // The plain value is passed to resumeWith, which treats it as a success.
            cancellableContinuation.resumeWith(this.callable.call());
        }
        catch (Throwable th) {
            cancellableContinuation.resumeWith(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
