/*
 * Coroutine body that sets the captured status string as the value of the view model's
 * reviewSource and returns Unit without suspending. invoke builds a fresh instance through create
 * and runs it at once.
 */
package app.test.subjectivereview;

import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class ReviewStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $status;
    public final SubjectiveReviewViewModel viewModel;

    public ReviewStatusCoroutine(SubjectiveReviewViewModel subjectiveReviewViewModel, String status, Continuation continuation) {
        super(2, continuation);
        this.viewModel = subjectiveReviewViewModel;
        this.$status = status;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new continuation gets its own instance, carrying the same view model and status.
        return new ReviewStatusCoroutine(this.viewModel, this.$status, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReviewStatusCoroutine coroutine = (ReviewStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // ViewUtils.throwOnFailure sees the resume value before reviewSource is touched.
        ViewUtils.throwOnFailure(obj);
        // The status string is passed through exactly as captured.
        this.viewModel.reviewSource.setValue(this.$status);
        return Unit.INSTANCE;
    }
}
