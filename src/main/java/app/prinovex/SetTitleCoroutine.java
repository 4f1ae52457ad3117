/*
 * Suspend lambda that puts a title into the details view model's title LiveData. create copies the
 * view model and title into a new instance bound to the given continuation. invoke runs it to the
 * end with no suspension.
 */
package app.prinovex;

import com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetTitleCoroutine extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
    public final String $title;
    public final PrinoVexDetailsViewModel this$0;

    public SetTitleCoroutine(PrinoVexDetailsViewModel prinoVexDetailsViewModel, String str,
                      Continuation continuation) {
        super(2, continuation);
        this.this$0 = prinoVexDetailsViewModel;
        this.$title = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                           Continuation<?> continuation) {
        // Every copy holds the same view model and title, so repeated runs set the same text.
        return (Continuation<Unit>) (Continuation<?>) new SetTitleCoroutine(this.this$0, this.$title, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope,
                               Continuation<? super Unit> continuation) {
        // Unit is passed as the start value, and the scope argument is not carried into the copy.
        return ((SetTitleCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start value is thrown before the title is written.
        ViewUtils.throwOnFailure(obj);
        // The title LiveData is set on the calling thread, which must be the main thread.
        this.this$0.getTitleLiveData().setValue(this.$title);
        return Unit.INSTANCE;
    }
}
