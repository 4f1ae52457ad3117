package app.navigation;

import com.zentatra.medace.api.home.ViewAllRequest;
import com.zentatra.medace.ui.session.SessionDetailsViewModel;

import continuations.SuspendContinuation;
import coroutines.SuspendBlock;
import filters.ViewUtils;
import functions.BinaryFunction;
import units.UnitValue;

/**
 * Suspendable block that writes the captured title request into titleLiveData of the given details
 * view model.
 */
public final class SessionDetailsSecondaryRequestSetter extends SuspendBlock implements BinaryFunction {
    public final SessionDetailsViewModel $this_apply;
    public final ViewAllRequest $titleRequest;

    public SessionDetailsSecondaryRequestSetter(SessionDetailsViewModel sessionDetailsViewModel, ViewAllRequest viewAllRequest, SuspendContinuation continuation) {
        super(2, continuation);
        this.$this_apply = sessionDetailsViewModel;
        this.$titleRequest = viewAllRequest;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        // The value argument is ignored. Each copy carries the same view model and request.
        return new SessionDetailsSecondaryRequestSetter(this.$this_apply, this.$titleRequest, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionDetailsSecondaryRequestSetter) create(scope, (SuspendContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown first, so titleLiveData is written only on a normal resume.
        ViewUtils.throwOnFailure(result);
        this.$this_apply.titleLiveData.setValue(this.$titleRequest);
        return UnitValue.INSTANCE;
    }
}
