package app.login;

import com.zentatra.medace.api.login.firebasetoken.RegisterFirebaseTokenRequest;
import com.zentatra.medace.ui.login.LoginViewModel;

/**
 * Coroutine block that writes its token registration request into registerFirebaseTokenState on
 * the view model.
 */
public final class RegisterFirebaseTokenStateSetter extends cp.h_2 implements ip.d_2 {
    public final LoginViewModel viewModel;
    public final RegisterFirebaseTokenRequest request;

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new RegisterFirebaseTokenStateSetter(viewModel, request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance with create and runs its body directly. The body never suspends,
        // so the unit value is always returned.
        RegisterFirebaseTokenStateSetter setter = (RegisterFirebaseTokenStateSetter) create(scope, (ap.d_2) continuation);
        wo.n_2 unit = wo.n_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }

    public RegisterFirebaseTokenStateSetter(LoginViewModel loginViewModel, RegisterFirebaseTokenRequest registerFirebaseTokenRequest, ap.d_2 completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = registerFirebaseTokenRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nh.d_2.R0(result);
        viewModel.registerFirebaseTokenState.setValue(request);
        return wo.n_2.a;
    }


}
