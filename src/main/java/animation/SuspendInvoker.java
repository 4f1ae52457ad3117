/*
 * A two-argument suspend lambda that ignores its input. It checks the result it is resumed with
 * and finishes at once with Unit.
 */
package animation;

import filters.ViewUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class SuspendInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public SuspendInvoker(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendInvoker(continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object completion) {
        Continuation continuation = (Continuation) completion;
        SuspendInvoker suspendInvoker = new SuspendInvoker(continuation);
        Unit unit = Unit.INSTANCE;
        suspendInvoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
