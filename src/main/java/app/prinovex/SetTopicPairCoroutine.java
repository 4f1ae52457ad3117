/*
 * Suspend lambda that publishes a kotlin Pair to the details view model's topic-pair LiveData.
 * create copies the captured view model and pair into a new instance. invoke runs that copy at
 * once, and it completes without suspending.
 */
package app.prinovex;

import com.zentatra.medace.ui.prinovex.PrinoVexDetailsViewModel;

import filters.ViewUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetTopicPairCoroutine extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
    /**
     * The raw Pair type leaves its element types unchecked here, so whatever pair was captured is
     * published as is.
     */
    public final Pair $topicPair;
    public final PrinoVexDetailsViewModel this$0;

    public SetTopicPairCoroutine(PrinoVexDetailsViewModel prinoVexDetailsViewModel, Pair pair,
                          Continuation continuation) {
        super(2, continuation);
        this.this$0 = prinoVexDetailsViewModel;
        this.$topicPair = pair;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                           Continuation<?> continuation) {
        // The copy shares the same pair object, so each run publishes the identical pair.
        return (Continuation<Unit>) (Continuation<?>) new SetTopicPairCoroutine(this.this$0, this.$topicPair, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope,
                               Continuation<? super Unit> continuation) {
        return ((SetTopicPairCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        // Reached only when throwOnFailure accepts the start value; setValue must be called on the
        // main thread and notifies active observers.
        this.this$0.getTopicPairLiveData().setValue(this.$topicPair);
        return Unit.INSTANCE;
    }
}
