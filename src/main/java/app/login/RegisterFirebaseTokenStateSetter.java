/*
 * A coroutine body that pushes a captured RegisterFirebaseTokenRequest into the view model's
 * registerFirebaseTokenState each time it runs.
 */
package app.login;

import com.zentatra.medace.api.login.firebasetoken.RegisterFirebaseTokenRequest;
import com.zentatra.medace.ui.login.LoginViewModel;
import kotlin.ResultKt;

public final class RegisterFirebaseTokenStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final RegisterFirebaseTokenRequest request;

    /**
     * Ignores the scope value; the copy shares the same view model and request and takes only the
     * new completion.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new RegisterFirebaseTokenStateSetter(viewModel, request, completion);
    }

    /**
     * Creates a copy via create and runs its body straight through with Unit, always returning
     * Unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        RegisterFirebaseTokenStateSetter setter = (RegisterFirebaseTokenStateSetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    /**
     * Arity 2 matches the Function2 shape; the request is captured here and never changed.
     */
    public RegisterFirebaseTokenStateSetter(LoginViewModel loginViewModel, RegisterFirebaseTokenRequest registerFirebaseTokenRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = registerFirebaseTokenRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result rethrows here, so the state keeps its previous value.
        ResultKt.throwOnFailure(result);
        viewModel.registerFirebaseTokenState.setValue(request);
        return kotlin.Unit.INSTANCE;
    }


}
