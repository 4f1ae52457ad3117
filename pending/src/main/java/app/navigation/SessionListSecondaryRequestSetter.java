package app.navigation;

import com.zentatra.medace.api.home.ViewAllRequest;
import com.zentatra.medace.ui.session.SessionListViewModel;

import continuations.SuspendContinuation;
import coroutines.SuspendBlock;
import filters.ViewUtils;
import functions.BinaryFunction;
import units.UnitValue;

/**
 * Suspendable block that writes the captured today request into sessionsLiveData of the given view
 * model.
 */
public final class SessionListSecondaryRequestSetter extends SuspendBlock implements BinaryFunction {
    public final SessionListViewModel $this_apply;
    public final ViewAllRequest $todayRequest;

    public SessionListSecondaryRequestSetter(SessionListViewModel sessionListViewModel, ViewAllRequest viewAllRequest, SuspendContinuation continuation) {
        super(2, continuation);
        this.$this_apply = sessionListViewModel;
        this.$todayRequest = viewAllRequest;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        // The value argument is ignored. Each copy carries the same view model and request.
        return new SessionListSecondaryRequestSetter(this.$this_apply, this.$todayRequest, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionListSecondaryRequestSetter) create(scope, (SuspendContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown first, so sessionsLiveData is written only on a normal
        // resume.
        ViewUtils.throwOnFailure(result);
        this.$this_apply.sessionsLiveData.setValue(this.$todayRequest);
        return UnitValue.INSTANCE;
    }
}
