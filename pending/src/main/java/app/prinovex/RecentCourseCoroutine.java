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
 * Suspend lambda that posts a RecentCourseRequest to filterStateLiveData. It never suspends, so
 * one invokeSuspend call completes it.
 */
public final class RecentCourseCoroutine extends SuspendLambda implements Function2<CoroutineScope,
        Continuation<? super Unit>, Object> {
    public final RecentCourseRequest $recentCourseRequest;
    public final TPSubjectDetailsViewModel this$0;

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
        return new RecentCourseCoroutine(this.this$0, this.$recentCourseRequest, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope,
                               Continuation<? super Unit> continuation) {
        return ((RecentCourseCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This precedes the write, so if it throws, nothing is posted.
        ViewUtils.throwOnFailure(obj);
        // LiveData.setValue must run on the main thread, so launch this on a main dispatcher.
        this.this$0.filterStateLiveData.setValue(this.$recentCourseRequest);
        return Unit.INSTANCE;
    }
}
