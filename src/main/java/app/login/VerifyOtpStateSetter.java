/*
 * A coroutine body that writes a captured VerifyOtpRequest into the view model's verifyOtpState
 * when run.
 */
package app.login;

import com.zentatra.medace.api.login.VerifyOtpRequest;
import com.zentatra.medace.ui.login.LoginViewModel;
import kotlin.ResultKt;

public final class VerifyOtpStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final VerifyOtpRequest request;

    /**
     * Captures the request for every later copy; arity 2 matches the Function2 shape that invoke
     * receives.
     */
    public VerifyOtpStateSetter(LoginViewModel loginViewModel, VerifyOtpRequest verifyOtpRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = verifyOtpRequest;
    }

    /**
     * Runs a fresh copy from create straight through with Unit and returns Unit; the body never
     * suspends.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        VerifyOtpStateSetter setter = (VerifyOtpStateSetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    /**
     * Shares the view model and request with the new instance and ignores the first argument.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new VerifyOtpStateSetter(viewModel, request, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result rethrows here, before verifyOtpState is touched.
        ResultKt.throwOnFailure(result);
        viewModel.verifyOtpState.setValue(request);
        return kotlin.Unit.INSTANCE;
    }


}
