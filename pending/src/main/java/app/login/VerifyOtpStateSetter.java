package app.login;

import com.zentatra.medace.api.login.VerifyOtpRequest;
import com.zentatra.medace.ui.login.LoginViewModel;

public final class VerifyOtpStateSetter extends cp.h_2 implements ip.d_2 {
    public final LoginViewModel viewModel;
    public final VerifyOtpRequest request;

    public VerifyOtpStateSetter(LoginViewModel loginViewModel, VerifyOtpRequest verifyOtpRequest, ap.d_2 completion) {
        super(2, completion);
        this.viewModel = loginViewModel;
        this.request = verifyOtpRequest;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VerifyOtpStateSetter setter = (VerifyOtpStateSetter) create(scope, (ap.d_2) continuation);
        wo.n_2 unit = wo.n_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new VerifyOtpStateSetter(viewModel, request, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        nh.d_2.R0(result);
        viewModel.verifyOtpState.setValue(request);
        return wo.n_2.a;
    }


}
