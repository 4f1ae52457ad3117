package callables;

import java.util.concurrent.Callable;

/**
 * A deferred call: kind says which operation of owner to run with arg.
 */
public final class IndexedCallable implements Callable<Object> {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public IndexedCallable(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (owner instanceof Handler) {
            return ((Handler) owner).run(kind, arg);
        }
        throw new IllegalStateException("No operation " + kind);
    }

    /** An owner that runs operations by kind. */
    public interface Handler {
        Object run(int kind, Object arg) throws Exception;
    }
}
