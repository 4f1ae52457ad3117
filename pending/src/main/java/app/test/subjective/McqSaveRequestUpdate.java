package app.test.subjective;

import com.zentatra.medace.api.pelviren.PelviRenSaveRequest;
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;

/**
 * Coroutine block that sets viewModel.bookmarkSource to the captured save request. It has no
 * suspension point and returns directly.
 */
public final class McqSaveRequestUpdate extends cp.h_2 implements ip.d_2 {

    public final TestSubjectiveViewModel viewModel;
    public final PelviRenSaveRequest request;

    public McqSaveRequestUpdate(TestSubjectiveViewModel viewModel, PelviRenSaveRequest request, ap.d_2 completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new McqSaveRequestUpdate(this.viewModel, this.request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((McqSaveRequestUpdate) this.create((tp.w_2) scope, (ap.d_2) continuation)).invokeSuspend(wo.n_2.a);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = bp.a_2.COROUTINE_SUSPENDED;
        nh.d_2.R0(result);
        viewModel.bookmarkSource.setValue(this.request);
        return wo.n_2.a;
    }
}
