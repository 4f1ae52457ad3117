package app.login;

import com.zentatra.medace.ui.login.LoginViewModel;

/**
 * Coroutine block that resets phoneState to an empty string. It carries no request.
 */
public final class ClearPhoneStateSetter extends cp.h_2 implements ip.d_2 {
    public final LoginViewModel viewModel;

    public ClearPhoneStateSetter(LoginViewModel loginViewModel, ap.d_2 completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh instance's body directly. It never suspends and always returns the unit
        // value.
        ClearPhoneStateSetter setter = (ClearPhoneStateSetter) create(scope, (ap.d_2) continuation);
        wo.n_2 unit = wo.n_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new ClearPhoneStateSetter(viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nh.d_2.R0(result);
        viewModel.phoneState.setValue("");
        return wo.n_2.a;
    }


}
