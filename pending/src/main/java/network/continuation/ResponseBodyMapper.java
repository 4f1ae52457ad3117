package network.continuation;

import com.zentatra.medace.api.ApiSuccessResponse;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend lambda that turns an ApiSuccessResponse into its body and never suspends.
 */
public final class ResponseBodyMapper extends SuspendLambda implements Function2 {
    public /* synthetic */ Object L$0;

    public ResponseBodyMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResponseBodyMapper mapper = new ResponseBodyMapper(continuation);
        // The response is kept in L$0 for invokeSuspend to read, and every call works on a fresh
        // instance.
        mapper.L$0 = obj;
        return mapper;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an ApiSuccessResponse, or the cast here fails.
        return ((ResponseBodyMapper) create((ApiSuccessResponse) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        return ((ApiSuccessResponse) this.L$0).getBody();
    }
}
