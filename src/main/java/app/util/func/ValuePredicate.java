package app.util.func;

/**
 * A predicate on a single value.
 */
public interface ValuePredicate {
    /**
     * Returns whether the value matches; it takes untyped values.
     */
    boolean test(Object t);
}
