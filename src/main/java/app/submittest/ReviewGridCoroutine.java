/*
 * Suspend lambda that, when run, stores the captured review-grid request in the view model's
 * submitSource. invoke makes a fresh copy bound to the given continuation, runs its body at once
 * with Unit, and returns Unit; the body never suspends.
 */
package app.submittest;

import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest;
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import filters.ViewUtils;

import kotlin.jvm.functions.Function2;

public final class ReviewGridCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TestMCQsReviewGridRequest $req;
    public final SubmitTestViewModel this$0;

    public ReviewGridCoroutine(SubmitTestViewModel submitTestViewModel, TestMCQsReviewGridRequest testMCQsReviewGridRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = submitTestViewModel;
        this.$req = testMCQsReviewGridRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is ignored; the copy captures the same view model and request as this instance.
        return new ReviewGridCoroutine(this.this$0, this.$req, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReviewGridCoroutine coroutine = (ReviewGridCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through ViewUtils.throwOnFailure before any state changes.
        ViewUtils.throwOnFailure(obj);
        // The request object itself is stored, so observers of submitSource receive this exact
        // instance.
        this.this$0.submitSource.setValue(this.$req);
        return Unit.INSTANCE;
    }
}
