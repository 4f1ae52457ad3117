/*
 * Continuation frame for NetworkBoundResource.callApi. Each resumption saves the incoming value in
 * result, sets the sign bit of label and re-enters callApi with this frame.
 */
package network.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final /* synthetic */ NetworkBoundResource this$0;
    public int label;
    public Object result;

    public ResultContinuation(NetworkBoundResource networkBoundResource, Continuation continuation) {
        super(continuation);
        this.this$0 = networkBoundResource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.callApi(this);
    }
}
