/*
 * A coroutine body that turns bookmark details held in its fields into a CreateBookmarkRequest and
 * publishes it on the view model's submitSource. invoke makes a new instance for the given
 * continuation via create and runs invokeSuspend with Unit. That method rethrows a failed resume
 * result before building the request, so nothing is published on failure.
 */
package app.test.subjective;

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest;
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;
import kotlin.ResultKt;

public final class BookmarkRequestUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TestSubjectiveViewModel viewModel;
    public final String testId;
    public final String questionId;
    public final String subjectId;
    public final String sectionId;
    public final String title;

    public BookmarkRequestUpdate(TestSubjectiveViewModel viewModel, String testId, String questionId, String subjectId, String sectionId, String title, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.testId = testId;
        this.questionId = questionId;
        this.subjectId = subjectId;
        this.sectionId = sectionId;
        this.title = title;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Copies all five strings and the view model, so the coroutine started by invoke sees the
        // same values as this instance.
        return new BookmarkRequestUpdate(this.viewModel, this.testId, this.questionId, this.subjectId, this.sectionId, this.title, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookmarkRequestUpdate) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before the request is built, so a failed result throws here and submitSource keeps
        // its previous value.
        ResultKt.throwOnFailure(result);
        // The ids and title go in as given, without null or empty checks. The product type is sent
        // as "BS" (the Basic Sciences product code).
        viewModel.submitSource.setValue(new CreateBookmarkRequest(null, testId, questionId, subjectId, sectionId, title, null, null, "BS", null));
        return kotlin.Unit.INSTANCE;
    }
}
