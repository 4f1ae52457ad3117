/*
 * A coroutine body that sets the view model's uploadSource to one string. invoke makes a new
 * instance for the given continuation via create and calls its invokeSuspend with Unit.
 * invokeSuspend rethrows a failed result and otherwise sets the string and returns Unit.
 */
package app.test.subjective;

import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel;
import kotlin.ResultKt;

public final class SubjectiveAnswerUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TestSubjectiveViewModel viewModel;
    public final String value;

    public SubjectiveAnswerUpdate(TestSubjectiveViewModel viewModel, String value, kotlin.coroutines.Continuation completion) {
        super(2,completion);
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The stored string is passed on as it is; the create parameter also named value is a
        // different argument and is ignored.
        return new SubjectiveAnswerUpdate(this.viewModel, this.value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubjectiveAnswerUpdate) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        viewModel.uploadSource.setValue(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
