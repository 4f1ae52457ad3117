/*
 * Suspend lambda that stores a subject id in the subject view model's selected-state LiveData.
 * create makes a fresh instance holding the view model and id. invoke runs it without any
 * suspension point, so it finishes before returning Unit.
 */
package app.prinovex;

import com.zentatra.medace.ui.prinovex.TPSubjectDetailsViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetSubjectCoroutine extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
    public final String $subjectId;
    public final TPSubjectDetailsViewModel this$0;

    public SetSubjectCoroutine(TPSubjectDetailsViewModel tpSubjectDetailsViewModel, String subjectId,
                        Continuation continuation) {
        super(2, continuation);
        this.this$0 = tpSubjectDetailsViewModel;
        this.$subjectId = subjectId;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> continuation) {
        // The value argument is not used; only the captured view model, the id and the new
        // continuation reach the copy.
        return (Continuation<Unit>) (Continuation<?>) new SetSubjectCoroutine(this.this$0, this.$subjectId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope,
                               Continuation<? super Unit> continuation) {
        // Builds the copy through create and runs it with Unit as the start value.
        return ((SetSubjectCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start value is rethrown here, so the selected-state LiveData keeps its old
        // value.
        ViewUtils.throwOnFailure(result);
        // Must run on the main thread; observers receive the new subject id at once.
        this.this$0.getSelectedStateLiveData().setValue(this.$subjectId);
        return Unit.INSTANCE;
    }
}
