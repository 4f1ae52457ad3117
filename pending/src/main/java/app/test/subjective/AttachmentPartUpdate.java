package app.test.subjective;

import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;
import okhttp3.MultipartBody;

/**
 * Coroutine block that sets viewModel.reviewSource to the captured multipart part. The body has no
 * suspension point.
 */
public final class AttachmentPartUpdate extends cp.h_2 implements ip.d_2 {

    public final TestSubjectiveViewModel viewModel;
    public final MultipartBody.Part part;

    public AttachmentPartUpdate(TestSubjectiveViewModel viewModel, MultipartBody.Part part, ap.d_2 completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.part = part;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        return new AttachmentPartUpdate(this.viewModel, this.part, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call runs a fresh copy from create, so this instance's continuation is never
        // reused.
        return ((AttachmentPartUpdate) this.create((tp.w_2) scope, (ap.d_2) continuation)).invokeSuspend(wo.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = bp.a_2.COROUTINE_SUSPENDED;
        nh.d_2.R0(result);
        ((TestSubjectiveViewModel) this.viewModel).reviewSource.setValue(this.part);
        return wo.n_2.a;
    }
}
