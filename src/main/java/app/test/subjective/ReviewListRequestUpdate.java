/*
 * A coroutine body that sets the view model's answerSource to a TestMCQsReviewListRequest and
 * returns Unit without suspending. invoke builds a fresh instance for the given continuation
 * through create and runs invokeSuspend on it with Unit.
 */
package app.test.subjective;

import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest;
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;
import kotlin.ResultKt;

public final class ReviewListRequestUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TestSubjectiveViewModel viewModel;
    public final TestMCQsReviewListRequest request;

    public ReviewListRequestUpdate(TestSubjectiveViewModel viewModel, TestMCQsReviewListRequest request, kotlin.coroutines.Continuation completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Same view model and request, new continuation; the value parameter plays no part.
        return new ReviewListRequestUpdate(this.viewModel, this.request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReviewListRequestUpdate) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is thrown here, before answerSource is touched, so the earlier value
        // stays in place.
        ResultKt.throwOnFailure(result);
        viewModel.answerSource.setValue(this.request);
        return kotlin.Unit.INSTANCE;
    }
}
