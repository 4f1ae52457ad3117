package app.login;

import com.zentatra.medace.ui.login.LoginViewModel;

/**
 * Coroutine block that resets userState to an empty string. It carries no request.
 */
public final class ClearUserStateSetter extends cp.h_2 implements ip.d_2 {
    public final LoginViewModel viewModel;

    public ClearUserStateSetter(LoginViewModel loginViewModel, ap.d_2 completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nh.d_2.R0(result);
        viewModel.userState.setValue("");
        return wo.n_2.a;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new ClearUserStateSetter(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh instance's body directly. It never suspends and always returns the unit
        // value.
        ClearUserStateSetter setter = (ClearUserStateSetter) create(scope, (ap.d_2) continuation);
        wo.n_2 unit = wo.n_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }


}
