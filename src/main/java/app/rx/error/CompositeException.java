package app.rx.error;

import java.util.ArrayList;
import java.util.List;

/**
 * Several failures raised together; the first is the cause, all are kept and suppressed.
 */
public final class CompositeException extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeException(List<? extends Throwable> errors) {
        super(errors.size() + " exceptions occurred.", errors.isEmpty() ? null : errors.get(0));
        this.exceptions = new ArrayList<>(errors);
        for (Throwable error : errors) {
            addSuppressed(error);
        }
    }
}
