package app.login;

import com.zentatra.medace.api.login.RegisterUserRequest;
import com.zentatra.medace.ui.login.LoginViewModel;

/**
 * Coroutine block that writes its registration request into registerUserState on the view model.
 */
public final class RegisterUserStateSetter extends cp.h_2 implements ip.d_2 {
    public final LoginViewModel viewModel;
    public final RegisterUserRequest request;

    public RegisterUserStateSetter(LoginViewModel loginViewModel, RegisterUserRequest registerUserRequest, ap.d_2 completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = registerUserRequest;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new RegisterUserStateSetter(viewModel, request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance with create and runs its body directly. The body never suspends,
        // so the unit value is always returned.
        RegisterUserStateSetter setter = (RegisterUserStateSetter) create(scope, (ap.d_2) continuation);
        wo.n_2 unit = wo.n_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nh.d_2.R0(result);
        viewModel.registerUserState.setValue(request);
        return wo.n_2.a;
    }


}
