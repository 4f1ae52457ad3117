/*
 * A coroutine body that hands a TestMCQsReviewGridRequest to the view model by setting saveSource.
 * Calling invoke creates a copy bound to the supplied continuation and runs its invokeSuspend with
 * Unit. A failed result is rethrown there and the value is not set.
 */
package app.test.subjective;

import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest;
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;
import kotlin.ResultKt;

public final class ReviewGridRequestUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TestSubjectiveViewModel viewModel;
    public final TestMCQsReviewGridRequest request;

    public ReviewGridRequestUpdate(TestSubjectiveViewModel viewModel, TestMCQsReviewGridRequest request, kotlin.coroutines.Continuation completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Only the continuation differs between this instance and the new one; the incoming value
        // is ignored.
        return new ReviewGridRequestUpdate(this.viewModel, this.request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReviewGridRequestUpdate) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Completes without suspending, returning Unit right after the value is set.
        viewModel.saveSource.setValue(this.request);
        return kotlin.Unit.INSTANCE;
    }
}
