/*
 * Coroutine body that runs a Callable and returns its result. invoke creates a fresh instance
 * bound to the given continuation and runs its body at once, with no suspension point in between.
 */
package room;

import java.util.concurrent.Callable;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class CallableInvocation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Callable callable;

    public CallableInvocation(Callable callable, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.callable = callable;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CallableInvocation(this.callable, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CallableInvocation)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed resume value is rethrown before the Callable runs.
            ResultKt.throwOnFailure(result);
            return this.callable.call();
        } catch (Throwable th) {
            // Any exception from the Callable, checked or unchecked, reaches the caller unwrapped
            // instead of being wrapped in a RuntimeException.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
