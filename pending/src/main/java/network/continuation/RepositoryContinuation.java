/*
 * Continuation frame for NetworkBoundResource.load. It keeps the owning resource, four L$ slots, a
 * state label and the last resumed value, and each resumption calls load again with itself as the
 * last argument.
 */
package network.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutines.h0_2;

public final class RepositoryContinuation extends ContinuationImpl {
    public final /* synthetic */ NetworkBoundResource this$0;
    public NetworkBoundResource L$0;
    public Object L$1, L$2;
    public h0_2 L$3;
    public int label;
    public Object result;

    public RepositoryContinuation(NetworkBoundResource networkBoundResource, Continuation continuation) {
        super(continuation);
        this.this$0 = networkBoundResource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption and stays apart from the state number in the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        return NetworkBoundResource.load(this.this$0, null, null, this);
    }
}
