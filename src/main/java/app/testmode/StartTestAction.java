/*
 * Coroutine body that publishes one TestStartRequest to a TestModeViewModel by setting its
 * startRequest. invoke makes a fresh instance through create, carrying the same view model and
 * request, and runs its invokeSuspend with Unit; the body checks $result with
 * ViewUtils.throwOnFailure, sets the value and returns Unit without suspending.
 */
package app.testmode;

import com.zentatra.medace.api.mcq.TestStartRequest;
import com.zentatra.medace.ui.pyqs.TestModeViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartTestAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TestStartRequest $request;
    public final TestModeViewModel $viewModel;

    public StartTestAction(TestModeViewModel $viewModel, TestStartRequest $request, Continuation completion) {
        super(2, completion);
        this.$viewModel = $viewModel;
        this.$request = $request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new instance is typed as a raw Continuation, so it is cast through Continuation<?>
        // to fit the Continuation<Unit> return type.
        return (Continuation<Unit>) (Continuation<?>) new StartTestAction(this.$viewModel, this.$request, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartTestAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure($result);
        this.$viewModel.startRequest.setValue(this.$request);
        return Unit.INSTANCE;
    }
}
