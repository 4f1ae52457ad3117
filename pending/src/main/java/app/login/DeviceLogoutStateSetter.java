package app.login;

import com.zentatra.medace.api.userdelete.DeviceLogoutRequest;
import com.zentatra.medace.ui.login.LoginViewModel;

/**
 * Coroutine block that writes its logout request into deviceLogoutState on the view model.
 */
public final class DeviceLogoutStateSetter extends cp.h_2 implements ip.d_2 {
    public final LoginViewModel viewModel;
    public final DeviceLogoutRequest request;

    public DeviceLogoutStateSetter(LoginViewModel loginViewModel, DeviceLogoutRequest deviceLogoutRequest, ap.d_2 completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = deviceLogoutRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nh.d_2.R0(result);
        viewModel.deviceLogoutState.setValue(request);
        return wo.n_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance with create and runs its body directly. The body never suspends,
        // so the unit value is always returned.
        DeviceLogoutStateSetter setter = (DeviceLogoutStateSetter) create(scope, (ap.d_2) continuation);
        wo.n_2 unit = wo.n_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new DeviceLogoutStateSetter(viewModel, request, completion);
    }


}
