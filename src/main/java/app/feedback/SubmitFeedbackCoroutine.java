/*
 * Holds a ReportFeedbackViewModel in $repository and a CommonFeedbackRequest in $feedback. invoke
 * builds a fresh instance through create with both captures and the given continuation. It then
 * calls invokeSuspend on that instance with Unit and returns Unit whatever that call gives back.
 */
package app.feedback;

import com.zentatra.medace.api.mcq.CommonFeedbackRequest;
import com.zentatra.medace.ui.reportfeedback.ReportFeedbackViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that posts the captured feedback request to the view model's ratingLiveData. It
 * never suspends.
 */
public final class SubmitFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportFeedbackViewModel $repository;
    public final CommonFeedbackRequest $feedback;

    public SubmitFeedbackCoroutine(ReportFeedbackViewModel reportFeedbackViewModel, CommonFeedbackRequest commonFeedbackRequest, Continuation continuation) {
        // Arity 2 matches Function2 over a scope and a continuation.
        super(2, continuation);
        this.$repository = reportFeedbackViewModel;
        this.$feedback = commonFeedbackRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation completionOfCreate) {
        SubmitFeedbackCoroutine reportFeedbackViewModelCreate;
        // The value argument is dropped; only the two captures and the new continuation reach the
        // copy.
        reportFeedbackViewModelCreate = new SubmitFeedbackCoroutine(this.$repository, this.$feedback, completionOfCreate);
        return reportFeedbackViewModelCreate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException if p1 is not a CoroutineScope or p2 not a Continuation.
        SubmitFeedbackCoroutine coroutine = (SubmitFeedbackCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultOfInvokeSuspend) {
        Object coroutineSuspendFlag = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before ratingLiveData is touched.
        ViewUtils.throwOnFailure(resultOfInvokeSuspend);
        // getRatingLiveData is read on every run instead of being cached, so the value goes to
        // whatever holder the view model returns now.
        this.$repository.getRatingLiveData().setValue(this.$feedback);
        return Unit.INSTANCE;
    }
}
