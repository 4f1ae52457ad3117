/*
 * Runs a one-step coroutine that publishes a feedback request to a FeedbackViewModel. The
 * constructor captures the view model and request, create copies them into a new instance for a
 * given completion, and invoke runs that copy's body straight away with Unit.
 */
package app.feedback2;

import com.zentatra.medace.api.mcq.CommonFeedbackRequest;
import com.zentatra.medace.ui.feedback.FeedbackViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommonFeedbackRequest $feedbackRequest;
    public final FeedbackViewModel $feedbackViewModel;

    public SubmitFeedbackCoroutine(FeedbackViewModel feedbackViewModel, CommonFeedbackRequest feedbackRequest, Continuation continuation) {
        super(2, continuation);
        this.$feedbackViewModel = feedbackViewModel;
        this.$feedbackRequest = feedbackRequest;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is ignored; only the captured view model and request carry over.
        return (Continuation<Unit>) (Continuation<?>) new SubmitFeedbackCoroutine(this.$feedbackViewModel, this.$feedbackRequest, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SubmitFeedbackCoroutine coroutine = (SubmitFeedbackCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is discarded and invoke returns Unit as
        // soon as it finishes.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is passed to ViewUtils.checkResult before the request is published.
        ViewUtils.checkResult(result);
        // Setting inputLiveData is the body's only effect.
        this.$feedbackViewModel.inputLiveData.setValue(this.$feedbackRequest);
        return Unit.INSTANCE;
    }
}
