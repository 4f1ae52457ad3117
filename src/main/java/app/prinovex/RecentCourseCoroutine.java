package app.prinovex;

import com.zentatra.medace.api.recentCourse.RecentCourseRequest;
import com.zentatra.medace.ui.prinovex.TPSubjectDetailsViewModel;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that records the subject as the last course opened (POST recent_course through
 * the view model's courseUC). It suspends once, for the call; label tells the resumed run apart.
 */
public final class RecentCourseCoroutine extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
    public final RecentCourseRequest $recentCourseRequest;
    public final TPSubjectDetailsViewModel this$0;
    /** 0 before the call, 1 once resumed after it. */
    public int label;

    public RecentCourseCoroutine(TPSubjectDetailsViewModel tpSubjectDetailsViewModel, RecentCourseRequest recentCourseRequest,
                          Continuation continuation) {
        super(2, continuation);
        this.this$0 = tpSubjectDetailsViewModel;
        this.$recentCourseRequest = recentCourseRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                           Continuation<?> continuation) {
        // Each run gets a fresh instance with the same view model and request object.
        return (Continuation<Unit>) (Continuation<?>) new RecentCourseCoroutine(this.this$0, this.$recentCourseRequest, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope,
                               Continuation<? super Unit> continuation) {
        return ((RecentCourseCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // A failed start is rethrown before anything is sent.
                ViewUtils.throwOnFailure(obj);
                this.label = 1;
                Object answer = this.this$0.getCourseUC().resumeCourse(this.$recentCourseRequest, this);
                if (answer == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // Resumed after the call: a failed call is rethrown here.
                ViewUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
