/*
 * A coroutine body that, when run, writes an empty string into the view model's phoneState.
 */
package app.login;

import com.zentatra.medace.ui.login.LoginViewModel;
import kotlin.ResultKt;

public final class ClearPhoneStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;

    public ClearPhoneStateSetter(LoginViewModel loginViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
    }

    /**
     * Makes a fresh copy through create and runs its body straight through, returning Unit; the
     * body never suspends, so its own result is not needed.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearPhoneStateSetter setter = (ClearPhoneStateSetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearPhoneStateSetter(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, before any state is written.
        ResultKt.throwOnFailure(result);
        viewModel.phoneState.setValue("");
        return kotlin.Unit.INSTANCE;
    }


}
