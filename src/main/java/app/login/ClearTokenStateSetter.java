/*
 * Sets the view model's submitTokenState to an empty string each time this coroutine body runs.
 */
package app.login;

import com.zentatra.medace.ui.login.LoginViewModel;
import kotlin.ResultKt;

public final class ClearTokenStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops here with the stored exception if the incoming result is a failure.
        ResultKt.throwOnFailure(result);
        viewModel.submitTokenState.setValue("");
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Arity 2 matches the Function2 shape that invoke receives, a scope and a continuation.
     */
    public ClearTokenStateSetter(LoginViewModel loginViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearTokenStateSetter(viewModel, completion);
    }

    /**
     * Runs a new copy from create directly to completion with Unit as input and always returns
     * Unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearTokenStateSetter setter = (ClearTokenStateSetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }


}
