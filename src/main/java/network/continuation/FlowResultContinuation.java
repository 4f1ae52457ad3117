/*
 * Continuation frame for NetworkOnlyResource.callApi. Resuming stores the incoming value in
 * result, sets the sign bit of label and calls callApi again with this frame.
 */
package network.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowResultContinuation extends ContinuationImpl {
    public final /* synthetic */ NetworkOnlyResource this$0;
    public int label;
    public Object result;

    public FlowResultContinuation(NetworkOnlyResource networkOnlyResource, Continuation continuation) {
        super(continuation);
        this.this$0 = networkOnlyResource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.callApi(this);
    }
}
