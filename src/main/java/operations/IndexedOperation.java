package operations;

import java.util.concurrent.Callable;

/**
 * A deferred call: kind says which operation of owner to run with arg.
 */
public final class IndexedOperation implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public IndexedOperation(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public Object call() {
        if (owner instanceof Handler) {
            return ((Handler) owner).run(kind, arg);
        }
        throw new IllegalStateException("No operation " + kind);
    }

    /** An owner that runs operations by kind. */
    public interface Handler {
        Object run(int kind, Object arg);
    }
}
