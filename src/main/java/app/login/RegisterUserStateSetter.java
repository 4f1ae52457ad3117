/*
 * A coroutine body that publishes a captured RegisterUserRequest to the view model's
 * registerUserState when run.
 */
package app.login;

import com.zentatra.medace.api.login.RegisterUserRequest;
import com.zentatra.medace.ui.login.LoginViewModel;
import kotlin.ResultKt;

public final class RegisterUserStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final RegisterUserRequest request;

    /**
     * The request is fixed here; arity 2 matches the Function2 shape that invoke receives.
     */
    public RegisterUserStateSetter(LoginViewModel loginViewModel, RegisterUserRequest registerUserRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = registerUserRequest;
    }

    /**
     * Copies the view model and request into a new instance bound to the given completion; the
     * first argument is unused.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new RegisterUserStateSetter(viewModel, request, completion);
    }

    /**
     * Runs a fresh copy's body directly with Unit and returns Unit; the body never suspends.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        RegisterUserStateSetter setter = (RegisterUserStateSetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure before writing the state.
        ResultKt.throwOnFailure(result);
        viewModel.registerUserState.setValue(request);
        return kotlin.Unit.INSTANCE;
    }


}
