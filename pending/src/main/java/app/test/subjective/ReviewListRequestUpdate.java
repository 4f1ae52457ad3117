package app.test.subjective;

import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest;
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;

/**
 * Coroutine block that sets viewModel.answerSource to the captured list request. It has no
 * suspension point, so it runs once and returns directly.
 */
public final class ReviewListRequestUpdate extends cp.h_2 implements ip.d_2 {

    public final TestSubjectiveViewModel viewModel;
    public final TestMCQsReviewListRequest request;

    public ReviewListRequestUpdate(TestSubjectiveViewModel viewModel, TestMCQsReviewListRequest request, ap.d_2 completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new ReviewListRequestUpdate(this.viewModel, this.request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call runs a fresh copy from create, so this instance's continuation is never
        // reused.
        return ((ReviewListRequestUpdate) this.create((tp.w_2) scope, (ap.d_2) continuation)).invokeSuspend(wo.n_2.a);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = bp.a_2.COROUTINE_SUSPENDED;
        nh.d_2.R0(result);
        viewModel.answerSource.setValue(this.request);
        return wo.n_2.a;
    }
}
