package app.login;

import com.zentatra.medace.api.login.GenerateOtpRequest;
import com.zentatra.medace.ui.login.LoginViewModel;

/**
 * Coroutine block that writes its request into generateOtpState on the view model.
 */
public final class SendOtpStateSetter extends cp.h_2 implements ip.d_2 {
    public final LoginViewModel viewModel;
    public final GenerateOtpRequest request;

    public SendOtpStateSetter(LoginViewModel loginViewModel, GenerateOtpRequest generateOtpRequest, ap.d_2 completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = generateOtpRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nh.d_2.R0(result);
        viewModel.generateOtpState.setValue(request);
        return wo.n_2.a;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new SendOtpStateSetter(viewModel, request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance with create and runs its body directly. The body never suspends,
        // so the unit value is always returned.
        SendOtpStateSetter setter = (SendOtpStateSetter) create(scope, (ap.d_2) continuation);
        wo.n_2 unit = wo.n_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }


}
