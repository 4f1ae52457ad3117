/*
 * A coroutine body that stores an empty string into the view model's userState each time it runs.
 */
package app.login;

import com.zentatra.medace.ui.login.LoginViewModel;
import kotlin.ResultKt;

public final class ClearUserStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;

    /**
     * Arity 2 matches the Function2 shape invoke is called with: a scope and a continuation.
     */
    public ClearUserStateSetter(LoginViewModel loginViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Fails fast with the carried exception if the result is a failure.
        ResultKt.throwOnFailure(result);
        viewModel.userState.setValue("");
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearUserStateSetter(viewModel, completion);
    }

    /**
     * Builds a new instance through create and runs its body directly with Unit, returning Unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearUserStateSetter setter = (ClearUserStateSetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }


}
