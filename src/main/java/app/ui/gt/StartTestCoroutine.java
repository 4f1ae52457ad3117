/*
 * Runs as a Kotlin suspend lambda that publishes a TestStartRequest to a GTInstructionsViewModel.
 * invoke makes a fresh copy bound to the given continuation through create, then runs
 * invokeSuspend with Unit. invokeSuspend sets the view model's start-status value to the request
 * and finishes without suspending.
 */
package app.ui.gt;

import com.zentatra.medace.api.mcq.TestStartRequest;
import com.zentatra.medace.ui.test.gt.GTInstructionsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

public final class StartTestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GTInstructionsViewModel viewModel;

    public final TestStartRequest request;

    public StartTestCoroutine(GTInstructionsViewModel GTInstructionsViewModel, TestStartRequest testStartRequest, Continuation continuation) {
        // Arity 2 matches the Function2 interface: a scope and a continuation.
        super(2, continuation);
        viewModel = GTInstructionsViewModel;
        request = testStartRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartTestCoroutine(viewModel, request, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartTestCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        viewModel.getStartStatusData().setValue(request);
        return Unit.INSTANCE;
    }
}
