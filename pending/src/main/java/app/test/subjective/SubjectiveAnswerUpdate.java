package app.test.subjective;

import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;

/**
 * Coroutine block that sets viewModel.uploadSource to the captured string once, with no suspension
 * point.
 */
public final class SubjectiveAnswerUpdate extends cp.h_2 implements ip.d_2 {

    public final TestSubjectiveViewModel viewModel;
    public final String value;

    public SubjectiveAnswerUpdate(TestSubjectiveViewModel viewModel, String value, ap.d_2 completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new SubjectiveAnswerUpdate(this.viewModel, this.value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubjectiveAnswerUpdate) this.create((tp.w_2) scope, (ap.d_2) continuation)).invokeSuspend(wo.n_2.a);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = bp.a_2.COROUTINE_SUSPENDED;
        nh.d_2.R0(result);
        viewModel.uploadSource.setValue(this.value);
        return wo.n_2.a;
    }
}
