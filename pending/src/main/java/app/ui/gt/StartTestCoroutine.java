package app.ui.gt;

import com.zentatra.medace.api.mcq.TestStartRequest;
import com.zentatra.medace.ui.test.gt.GTInstructionsViewModel;

import coroutines.h_2;

import wo.n_2;

/**
 * Two-argument coroutine body. It never suspends and only posts the start request to the view
 * model.
 */
public final class StartTestCoroutine extends h_2 implements ip.d_2 {
    public final GTInstructionsViewModel viewModel;

    public final TestStartRequest request;

    public StartTestCoroutine(GTInstructionsViewModel GTInstructionsViewModel, TestStartRequest testStartRequest, ap.d_2 continuation) {
        super(2, continuation);
        viewModel = GTInstructionsViewModel;
        request = testStartRequest;
    }

    @Override
    public final ap.d_2 create(Object obj, ap.d_2 continuation) {
        // Each launch builds a fresh instance carrying the same view model and request.
        return new StartTestCoroutine(viewModel, request, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartTestCoroutine) create(coroutineScope, (ap.d_2) continuation)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bp.a_2 coroutineSingletons = bp.a_2.COROUTINE_SUSPENDED;
        nh.d_2.R0(obj);
        // Publishes the request object passed at construction, unchanged.
        viewModel.startStatusData.setValue(request);
        return n_2.a;
    }
}
