/*
 * Coroutine body that sets the view model's refreshedTrigger to 1 and completes in one step
 * without suspending. create builds a fresh instance around the same view model for every launch,
 * and invoke runs that instance's body immediately.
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

public final class MarkRefreshedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BelriToViewModel $viewModel;

    public MarkRefreshedCoroutine(BelriToViewModel belriToViewModel, Continuation completion) {
        // The 2 is the lambda's arity, matching the scope and continuation parameters of
        // Function2.
        super(2, completion);
        this.$viewModel = belriToViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MarkRefreshedCoroutine(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        MarkRefreshedCoroutine coroutine = (MarkRefreshedCoroutine) create((CoroutineScope) coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs at once on this thread; its result is dropped and invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(result);
        this.$viewModel.refreshedTrigger.setValue(new Integer(1));
        return Unit.INSTANCE;
    }
}
