package app.test.subjective;

import app.nav.ProductType;
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest;
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;

/**
 * Coroutine block that sets viewModel.submitSource to a new CreateBookmarkRequest built from the
 * captured ids and title.
 */
public final class BookmarkRequestUpdate extends cp.h_2 implements ip.d_2 {

    public final TestSubjectiveViewModel viewModel;
    public final String testId;
    public final String questionId;
    public final String subjectId;
    public final String sectionId;
    public final String title;

    public BookmarkRequestUpdate(TestSubjectiveViewModel viewModel, String testId, String questionId, String subjectId, String sectionId, String title, ap.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.testId = testId;
        this.questionId = questionId;
        this.subjectId = subjectId;
        this.sectionId = sectionId;
        this.title = title;
    }

    @Override
    public final ap.d_2 create(Object value, ap.d_2 completion) {
        // The value argument is ignored. All five strings are carried over unchanged with the new
        // completion.
        return new BookmarkRequestUpdate(this.viewModel, this.testId, this.questionId, this.subjectId, this.sectionId, this.title, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookmarkRequestUpdate) this.create((tp.w_2) scope, (ap.d_2) continuation)).invokeSuspend(wo.n_2.a);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = bp.a_2.COROUTINE_SUSPENDED;
        nh.d_2.R0(result);
        // The ids and title go in as given, without null or empty checks. The product type is sent
        // as the enum name of ProductType.BS, and 705 is fixed.
        viewModel.submitSource.setValue(new CreateBookmarkRequest(null, testId, questionId, subjectId, sectionId, title, null, null, ProductType.BS.name(), null, 705, null));
        return wo.n_2.a;
    }
}
