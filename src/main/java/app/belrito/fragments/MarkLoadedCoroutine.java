/*
 * Coroutine body that sets the view model's loadedTrigger to 1 and finishes in one step without
 * suspending. create copies the captured view model into a fresh instance for each launch, and
 * invoke runs that instance's body straight away.
 */
package app.belrito.fragments;

import com.zentatra.medace.ui.belrito.BelriToViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import filters.ViewUtils;

public final class MarkLoadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BelriToViewModel $viewModel;

    public MarkLoadedCoroutine(BelriToViewModel belriToViewModel, Continuation completion) {
        // Arity 2 matches Function2: the coroutine scope plus the completion continuation.
        super(2, completion);
        this.$viewModel = belriToViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MarkLoadedCoroutine(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        MarkLoadedCoroutine coroutine = (MarkLoadedCoroutine) create((CoroutineScope) coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously on the calling thread; its return value is ignored and
        // invoke hands back Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);
        this.$viewModel.loadedTrigger.setValue(new Integer(1));
        return Unit.INSTANCE;
    }
}
