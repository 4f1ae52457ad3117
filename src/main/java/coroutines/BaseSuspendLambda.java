package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the suspending lambdas written out as classes: arity is the lambda's parameter count
 * (its continuation included).
 */
public abstract class BaseSuspendLambda extends SuspendLambda {
    public BaseSuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
