/*
 * Coroutine body that pushes one StudyItemStatusRequest into a TopicDetailsViewModel. invoke uses
 * create to copy the captured view model and request into a new instance, then runs its body
 * straight away, so the value is set during the call.
 */
package app.topic;

import com.zentatra.medace.api.topicDetails.StudyItemStatusRequest;
import com.zentatra.medace.ui.topic.TopicDetailsViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that publishes the captured request to the view model's studyStatusRequest and
 * completes without suspending.
 */
public final class StudyStatusUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ TopicDetailsViewModel viewModel;
    public final /* synthetic */ StudyItemStatusRequest request;

    public StudyStatusUpdater(TopicDetailsViewModel topicDetailsViewModel, StudyItemStatusRequest studyItemStatusRequest, Continuation continuation) {
      super(2, continuation);
      this.viewModel = topicDetailsViewModel;
      this.request = studyItemStatusRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, and only the view model, the request and the new
        // continuation reach the copy.
        return new StudyStatusUpdater(this.viewModel, this.request, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw
        // ClassCastException.
        StudyStatusUpdater updater = (StudyStatusUpdater) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body's own return value is ignored, and invoke returns Unit.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through ViewUtils.throwOnFailure before the view model is
        // touched.
        ViewUtils.throwOnFailure(obj);
        this.viewModel.getStudyStatusRequest().setValue(this.request);
        return Unit.INSTANCE;
    }
}
