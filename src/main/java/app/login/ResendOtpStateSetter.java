/*
 * A coroutine body that stores a captured GenerateOtpRequest in the view model's resendOtpState
 * when run.
 */
package app.login;

import com.zentatra.medace.api.login.GenerateOtpRequest;
import com.zentatra.medace.ui.login.LoginViewModel;
import kotlin.ResultKt;

public final class ResendOtpStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final GenerateOtpRequest request;

    /**
     * Captures the request once; arity 2 matches the Function2 shape that invoke is called with.
     */
    public ResendOtpStateSetter(LoginViewModel loginViewModel, GenerateOtpRequest generateOtpRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = generateOtpRequest;
    }

    /**
     * A new copy from create runs its body straight through with Unit as input; Unit is always
     * returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResendOtpStateSetter setter = (ResendOtpStateSetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result rethrows here, leaving resendOtpState unchanged.
        ResultKt.throwOnFailure(result);
        viewModel.resendOtpState.setValue(request);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Only the view model, the request and the new completion carry over; the first argument is
     * ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResendOtpStateSetter(viewModel, request, completion);
    }


}
