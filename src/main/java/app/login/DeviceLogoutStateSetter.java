/*
 * A coroutine body that publishes one captured DeviceLogoutRequest to the view model's
 * deviceLogoutState when run.
 */
package app.login;

import com.zentatra.medace.api.userdelete.DeviceLogoutRequest;
import com.zentatra.medace.ui.login.LoginViewModel;
import kotlin.ResultKt;

public final class DeviceLogoutStateSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    /**
     * Captured at construction and passed on by create, so every copy publishes the same request
     * object.
     */
    public final DeviceLogoutRequest request;

    public DeviceLogoutStateSetter(LoginViewModel loginViewModel, DeviceLogoutRequest deviceLogoutRequest, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = deviceLogoutRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result before the request is published.
        ResultKt.throwOnFailure(result);
        viewModel.deviceLogoutState.setValue(request);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Runs a copy made by create directly with Unit and returns Unit; nothing here suspends.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeviceLogoutStateSetter setter = (DeviceLogoutStateSetter) create(scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    /**
     * The first argument is unused; only the view model, the request and the new completion carry
     * over.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new DeviceLogoutStateSetter(viewModel, request, completion);
    }


}
