package app.test.subjective;

import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest;
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;

/**
 * Coroutine block that sets viewModel.saveSource to the captured grid request. It has no
 * suspension point, so it runs once and returns directly.
 */
public final class ReviewGridRequestUpdate extends cp.h_2 implements ip.d_2 {

    public final TestSubjectiveViewModel viewModel;
    public final TestMCQsReviewGridRequest request;

    public ReviewGridRequestUpdate(TestSubjectiveViewModel viewModel, TestMCQsReviewGridRequest request, ap.d_2 completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new ReviewGridRequestUpdate(this.viewModel, this.request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call runs a fresh copy from create, so this instance's continuation is never
        // reused.
        return ((ReviewGridRequestUpdate) this.create((tp.w_2) scope, (ap.d_2) continuation)).invokeSuspend(wo.n_2.a);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = bp.a_2.COROUTINE_SUSPENDED;
        nh.d_2.R0(result);
        viewModel.saveSource.setValue(this.request);
        return wo.n_2.a;
    }
}
