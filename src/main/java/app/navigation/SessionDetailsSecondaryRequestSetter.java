/*
 * Coroutine block that sets the title LiveData of the captured SessionDetailsViewModel to the
 * captured ViewAllRequest. invoke calls create to get a fresh block holding the same two values
 * and the given continuation, then runs invokeSuspend with Unit. That body hands the result to
 * ViewUtils.throwOnFailure before the write and ends with Unit.
 */
package app.navigation;

import com.zentatra.medace.api.home.ViewAllRequest;
import com.zentatra.medace.ui.session.SessionDetailsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filters.ViewUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SessionDetailsSecondaryRequestSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionDetailsViewModel $this_apply;
    public final ViewAllRequest $titleRequest;

    public SessionDetailsSecondaryRequestSetter(SessionDetailsViewModel sessionDetailsViewModel, ViewAllRequest viewAllRequest, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = sessionDetailsViewModel;
        this.$titleRequest = viewAllRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is unused; each call returns a new instance, so the same block can be
        // started any number of times.
        return new SessionDetailsSecondaryRequestSetter(this.$this_apply, this.$titleRequest, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionDetailsSecondaryRequestSetter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        this.$this_apply.getTitleLiveData().setValue(this.$titleRequest);
        return Unit.INSTANCE;
    }
}
