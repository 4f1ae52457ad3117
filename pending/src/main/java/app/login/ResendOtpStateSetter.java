package app.login;

import com.zentatra.medace.api.login.GenerateOtpRequest;
import com.zentatra.medace.ui.login.LoginViewModel;

/**
 * Coroutine block that writes its request into resendOtpState, apart from the first-send
 * generateOtpState.
 */
public final class ResendOtpStateSetter extends cp.h_2 implements ip.d_2 {
    public final LoginViewModel viewModel;
    public final GenerateOtpRequest request;

    public ResendOtpStateSetter(LoginViewModel loginViewModel, GenerateOtpRequest generateOtpRequest, ap.d_2 completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = generateOtpRequest;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance with create and runs its body directly. The body never suspends,
        // so the unit value is always returned.
        ResendOtpStateSetter setter = (ResendOtpStateSetter) create(scope, (ap.d_2) continuation);
        wo.n_2 unit = wo.n_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nh.d_2.R0(result);
        viewModel.resendOtpState.setValue(request);
        return wo.n_2.a;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new ResendOtpStateSetter(viewModel, request, completion);
    }


}
