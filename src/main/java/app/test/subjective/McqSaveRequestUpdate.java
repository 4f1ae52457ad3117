/*
 * A coroutine body that publishes a PelviRenSaveRequest on the view model's bookmarkSource. invoke
 * rebuilds the lambda through create for the given continuation and runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed resume result before it sets the value.
 */
package app.test.subjective;

import com.zentatra.medace.api.pelviren.PelviRenSaveRequest;
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;
import kotlin.ResultKt;

public final class McqSaveRequestUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TestSubjectiveViewModel viewModel;
    public final PelviRenSaveRequest request;

    public McqSaveRequestUpdate(TestSubjectiveViewModel viewModel, PelviRenSaveRequest request, kotlin.coroutines.Continuation completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The new instance shares this one's view model and request; the value argument goes
        // unused.
        return new McqSaveRequestUpdate(this.viewModel, this.request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((McqSaveRequestUpdate) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Reached only after throwOnFailure returns, so bookmarkSource keeps its previous value
        // when the result is a failure.
        viewModel.bookmarkSource.setValue(this.request);
        return kotlin.Unit.INSTANCE;
    }
}
