/*
 * Suspend lambda that turns an ApiSuccessResponse into its body. invoke builds a fresh instance
 * that holds the response, runs its body at once and returns what getBody() gives.
 */
package network.continuation;

import com.zentatra.medace.api.ApiSuccessResponse;

import filters.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResponseBodyReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object L$0;

    public ResponseBodyReader(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each response in its own L$0 rather than overwriting a
        // shared one.
        ResponseBodyReader reader = new ResponseBodyReader(continuation);
        reader.L$0 = obj;
        return reader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an ApiSuccessResponse, or the cast throws ClassCastException before the body
        // runs.
        return ((ResponseBodyReader) create((ApiSuccessResponse) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewUtils.throwOnFailure(obj);
        return ((ApiSuccessResponse) this.L$0).getBody();
    }
}
