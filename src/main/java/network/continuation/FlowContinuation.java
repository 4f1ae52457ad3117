/*
 * Continuation frame for NetworkOnlyResource.fetchAndEmit. It holds the owning resource, two L$
 * slots, a state label and the last resumed result.
 */
package network.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object L$0, L$1;
    public final /* synthetic */ NetworkOnlyResource this$0;
    public int label;
    public Object result;

    public FlowContinuation(NetworkOnlyResource networkOnlyResource, Continuation continuation) {
        super(continuation);
        this.this$0 = networkOnlyResource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed and leaves the state number in the lower
        // bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters fetchAndEmit with this object; the emitter argument is passed as null.
        return this.this$0.fetchAndEmit(null, this);
    }
}
