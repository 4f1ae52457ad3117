/*
 * invoke builds a fresh block through create that carries the same view model and request and the
 * given continuation, then runs invokeSuspend with Unit. The body passes that result to
 * ViewUtils.throwOnFailure, calls setValue on getUpcomingRequest(), and returns Unit.
 */
package app.navigation;

import com.zentatra.medace.api.home.ViewAllRequest;
import com.zentatra.medace.ui.session.SessionListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import filters.ViewUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Suspendable block that writes the captured upcoming request into upcomingRequest of the given
 * view model.
 */
public final class SessionListPrimaryRequestSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionListViewModel $this_apply;
    public final ViewAllRequest $upcomingRequest;

    public SessionListPrimaryRequestSetter(SessionListViewModel sessionListViewModel, ViewAllRequest viewAllRequest, Continuation continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.$this_apply = sessionListViewModel;
        this.$upcomingRequest = viewAllRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is unused; each call returns a new instance, so the same block can be
        // started any number of times.
        return new SessionListPrimaryRequestSetter(this.$this_apply, this.$upcomingRequest, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionListPrimaryRequestSetter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        this.$this_apply.getUpcomingRequest().setValue(this.$upcomingRequest);
        return Unit.INSTANCE;
    }
}
