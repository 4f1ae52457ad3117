/*
 * Coroutine body that publishes a captured TestMCQsReviewListRequest to the view model's
 * questionSource and finishes without suspending. create makes a fresh copy bound to a new
 * continuation, and invoke builds that copy, runs invokeSuspend directly and returns Unit.
 */
package app.test.subjectivereview;

import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest;
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class ReviewRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TestMCQsReviewListRequest $testMCQsReviewListRequest;
    public final SubjectiveReviewViewModel viewModel;

    public ReviewRequestCoroutine(SubjectiveReviewViewModel subjectiveReviewViewModel, TestMCQsReviewListRequest testMCQsReviewListRequest, Continuation continuation) {
        super(2, continuation);
        this.viewModel = subjectiveReviewViewModel;
        this.$testMCQsReviewListRequest = testMCQsReviewListRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the view model and the request carry over to the
        // new instance.
        return new ReviewRequestCoroutine(this.viewModel, this.$testMCQsReviewListRequest, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReviewRequestCoroutine coroutine = (ReviewRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is handed to ViewUtils.throwOnFailure before the request is set.
        ViewUtils.throwOnFailure(obj);
        // The same request object passes through unchanged.
        this.viewModel.questionSource.setValue(this.$testMCQsReviewListRequest);
        return Unit.INSTANCE;
    }
}
