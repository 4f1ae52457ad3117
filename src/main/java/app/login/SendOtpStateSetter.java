/*
 * A coroutine body that writes a captured GenerateOtpRequest into the view model's
 * generateOtpState when run.
 */
package app.login;

import com.zentatra.medace.api.login.GenerateOtpRequest;
import com.zentatra.medace.ui.login.LoginViewModel;
import kotlin.ResultKt;

public final class SendOtpStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final GenerateOtpRequest request;

    /**
     * The request is fixed at construction; arity 2 matches the Function2 shape that invoke
     * receives.
     */
    public SendOtpStateSetter(LoginViewModel loginViewModel, GenerateOtpRequest generateOtpRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = generateOtpRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the stored exception if resumed with a failure, so nothing is written.
        ResultKt.throwOnFailure(result);
        viewModel.generateOtpState.setValue(request);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds a twin with the same view model and request, bound to the new completion; the first
     * argument is unused.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SendOtpStateSetter(viewModel, request, completion);
    }

    /**
     * Runs a copy's body directly with Unit and always returns Unit, since nothing here suspends.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        SendOtpStateSetter setter = (SendOtpStateSetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }


}
